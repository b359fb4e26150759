/*
 * Logs a failure of the catalogue load as a warning under the DownloadManager tag, with the
 * throwable's stack trace.
 */
package app.download;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Loading the catalogue of downloaded files failed: logs why. */
public final class CatalogErrorConsumer extends Lambda implements Function1 {
    public static final CatalogErrorConsumer INSTANCE = new CatalogErrorConsumer();

    public CatalogErrorConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.w("DownloadManager", "Catalogue of downloaded files not loaded", (Throwable) value);
        // Function1 must return a value, so Unit stands for none.
        return Unit.INSTANCE;
    }
}
