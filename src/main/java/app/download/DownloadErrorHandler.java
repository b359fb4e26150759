/*
 * Handles a failed download: it runs the task's progress timer, shows an error toast naming the
 * file, drops the task from the pending map, records the file name among downloaded names and
 * tells the current listener, if it is still alive, that the file's state changed.
 */
package app.download;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.Post;

public final class DownloadErrorHandler extends Lambda implements Function1 {
    public final DownloadManager.DownloadTask task;
    
    public DownloadErrorHandler(DownloadManager.DownloadTask state) {
        super(1);
        this.task = state;
    }
    
    @Override
    public Object invoke(Object o) {
        Throwable e = (Throwable) o;
        DownloadManager.DownloadTask state = this.task;
        state.startProgressTimer();
        DownloadManager downloader = state.downloader;
        downloader.getClass();
        App.ToastHelper.showToastWithArg(R.string.act_download_toast_downloading_error, state.postFile.fileName);
        // Removing the entry here is what lets startDownload accept the same file id again.
        DownloadManager.pendingDownloads.remove(state.postFile.id);
        
        HashMap<String, String> downloadedFileNames = DownloadManager.downloadedFileNames;
        Post.PostFile postFile = state.postFile;
        downloadedFileNames.put(postFile.id, postFile.fileName);
        // The listener is held weakly, so one that has been collected is skipped without notice.
        DownloadManager.DownloadListener listener = DownloadManager.listenerRef.get();
        if (listener != null) {
            listener.onDownloadChanged(state.postFile);
        }
        return Unit.INSTANCE;
    }
}
