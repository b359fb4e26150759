/*
 * Runs when a download completes: it stores a DownloadRecord for the post and file in the Room
 * database, copies the file into the shared image collection when the post is a skin, and reports
 * a download analytics event tagged with the post's category. An exception thrown by the copy
 * leaves the event unreported and propagates to the caller.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import model.DownloadRecord;

import androidx.room.Room;
import io.reactivex.functions.Action;
import kotlin.io.CloseableKt;

public final class SaveToGalleryRunnable implements Action {
	public final DownloadManager.DownloadTask downloadState;

	public SaveToGalleryRunnable(DownloadManager.DownloadTask state) {
		this.downloadState = state;
	}

	@Override
	public final void run() throws IOException {
		// Save to database
		DownloadManager.DownloadTask task = downloadState;
		dc.i_2.f("this$0", task);

		// The record is keyed by the file id and post id and keeps the on-disk name, fileKey.
		DownloadRecord record = new DownloadRecord(task.post, task.postFile.id, task.post.id, task.fileKey);

		try {
			// The database is created lazily and allows main-thread queries because this action
			// runs on the main thread in the download flow.
			if (AppDatabase.instance == null) {
				App.ToastHelper toast = App.Companion;
				Context ctx = App.ToastHelper.getContext();
				AppDatabase.instance = Room.databaseBuilder(ctx, AppDatabase.class, "APP_DATABASE").allowMainThreadQueries().build();
			}
			AppDatabase database = AppDatabase.instance;
			dc.i_2.c(database);
			// Any exception from insert or from building the database leads to update with the
			// same record; an exception from update is not caught.
			database.downloadDao().insert(record);
		} catch (Exception e) {
			// Insert failed, update the existing record instead
			if (AppDatabase.instance == null) {
				App.ToastHelper toast = App.Companion;
				Context ctx = App.ToastHelper.getContext();
				AppDatabase.instance = Room.databaseBuilder(ctx, AppDatabase.class, "APP_DATABASE").allowMainThreadQueries().build();
			}
			AppDatabase database = AppDatabase.instance;
			dc.i_2.c(database);
			database.downloadDao().update(record);
		}

		// Copy skin to gallery if needed
		if (dc.i_2.a(downloadState.post.type, "skins")) {
			DownloadManager.DownloadTask state = downloadState;
			String fileName = state.fileKey;
			dc.i_2.f("filename", fileName);
			
			ContentResolver contentResolver = App.ToastHelper.getContext().getContentResolver();
			ContentValues values = new ContentValues();
			values.put("_display_name", fileName);
			// The relative path column exists only from API 29, so on older versions the media
			// store chooses the location.
			if (Build.VERSION.SDK_INT >= 29) {
				values.put("relative_path", "DCIM/MinecraftProject");
			}
			Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// A null URI means the media store returned no entry, and the copy is skipped without
			// error.
			if (uri != null) {
				OutputStream stream = contentResolver.openOutputStream(uri);
				try {
					// Reads the same path as task.filePath; if getFilePath rejected the name, the
					// empty path makes FileInputStream throw.
					FileInputStream input = new FileInputStream(new File(DownloadManager.getFilePath(fileName)));
					try {
						byte[] buffer = new byte[1024];
						int read;
						// Copies in 1 KB chunks until read returns -1; with a null output stream
						// the bytes are read and discarded.
						while ((read = input.read(buffer)) != -1) {
							if (stream != null) {
								stream.write(buffer, 0, read);
							}
						}
						if (stream != null) {
							stream.close();
						}
					} catch (Throwable e) {
						// closeFinally closes the stream and attaches any close failure to the
						// pending exception before it is rethrown.
						CloseableKt.closeFinally(input, e);
						throw e;
					}
					CloseableKt.closeFinally(input, null);
				} catch (Throwable e) {
					CloseableKt.closeFinally(stream, e);
					throw e;
				}
				CloseableKt.closeFinally(stream, null);
			}
		}
		
		// Report download event
		String category = task.post.category;
		dc.i_2.f("category", category);
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("Category", category);
		YandexMetrica.reportEvent("DownloadItem", map);
	}
}
