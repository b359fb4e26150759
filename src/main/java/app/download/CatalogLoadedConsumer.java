package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.DownloadRecord;

/** Loading the catalogue of downloaded files: keeps each file found, by its file id. */
public final class CatalogLoadedConsumer extends Lambda implements Function1 {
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
