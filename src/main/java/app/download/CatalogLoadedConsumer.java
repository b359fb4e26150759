package app.download;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import model.DownloadRecord;

/** Loading the catalogue of downloaded files: keeps each file found, by its file id. */
public final class CatalogLoadedConsumer extends Lambda implements cc.l_2 {
    public static final CatalogLoadedConsumer INSTANCE = new CatalogLoadedConsumer();

    public CatalogLoadedConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object record) {
        DownloadManager.downloadedFileNames.put(((DownloadRecord) record).fileId, ((DownloadRecord) record).fileKey);
        return Unit.INSTANCE;
    }
}
