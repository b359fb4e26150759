/*
 * Logs a failure of the progress timer as a warning under the DownloadManager tag, with its stack
 * trace, and returns Unit since Function1 needs a value.
 */
package app.download;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The progress timer failed: logs why. */
public final class ProgressErrorConsumer extends Lambda implements Function1 {
    public static final ProgressErrorConsumer INSTANCE = new ProgressErrorConsumer();

    public ProgressErrorConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.w("DownloadManager", "Progress not read", (Throwable) value);
        return Unit.INSTANCE;
    }
}
