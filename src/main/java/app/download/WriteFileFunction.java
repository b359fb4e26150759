/*
 * Copies a response body to the task's file in 8 KB chunks, posting a percent after each chunk,
 * and returns an Observable of the file path or of the IO error.
 */
package app.download;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

/** Writes a downloaded body to the task's file, posting the progress in percent as it goes. */
public final class WriteFileFunction extends Lambda implements Function1 {
    public final DownloadManager.DownloadTask task;

    public WriteFileFunction(DownloadManager.DownloadTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public Object invoke(Object response) {
        ResponseBody body = (ResponseBody) response;
        long length = body.contentLength();
        long written = 0;
        try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(task.filePath)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
                written += read;
                if (length > 0) {
                    // Computed in long so large files don't overflow: 30,000,000 of 40,000,000
                    // bytes gives 3,000,000,000, past the int range, divided by 40,000,000 = 75; a
                    // length of -1 (unknown) or 0 posts nothing.
                    task.progress.postValue((int) (written * 100 / length));
                }
            }
        } catch (java.io.IOException e) {
            // The IO error is returned as an error Observable rather than thrown, so it reaches
            // the stream's error handler.
            return Observable.error(e);
        }
        return Observable.just(task.filePath);
    }
}
