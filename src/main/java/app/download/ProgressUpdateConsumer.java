/*
 * Logs each value the progress timer gives as a debug line under the DownloadManager tag; the
 * value is joined by string concatenation, so any type prints.
 */
package app.download;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A progress tick: logs the size the file has reached. */
public final class ProgressUpdateConsumer extends Lambda implements Function1 {
    public static final ProgressUpdateConsumer INSTANCE = new ProgressUpdateConsumer();

    public ProgressUpdateConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.d("DownloadManager", "File size: " + value);
        return Unit.INSTANCE;
    }
}
