/*
 * Marks a task's progress as 100 once its file has been written.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A file written in full: its progress is complete. */
public final class DownloadNextHandler extends Lambda implements Function1 {
    public final DownloadManager.DownloadTask task;

    public DownloadNextHandler(DownloadManager.DownloadTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public Object invoke(Object filePath) {
        // Set outright, so the task ends at 100 even when WriteFileFunction posted nothing because
        // the body's length was unknown.
        task.progress.setValue(100);
        return Unit.INSTANCE;
    }
}
