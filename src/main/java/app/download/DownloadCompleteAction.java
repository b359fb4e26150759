package app.download;

import io.reactivex.functions.Action;

/** A finished download: the task is no longer pending, the file is downloaded, the listener is told. */
public final class DownloadCompleteAction implements Action {
    public final int kind;
    public final DownloadManager.DownloadTask task;

    public DownloadCompleteAction(int kind, DownloadManager.DownloadTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.pendingDownloads.remove(task.postFile.id);
        DownloadManager.downloadedFileNames.put(task.postFile.id, task.fileKey);
        DownloadManager.DownloadListener listener = DownloadManager.listenerRef.get();
        if (listener != null) {
            listener.onDownloadChanged(task.postFile);
        }
    }
}
