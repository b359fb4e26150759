package launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: opens an ad without its activity; no ad network is reached, so it keeps what it was asked to open. */
public final class AdOpener {
    public static final List<Object[]> opened = new ArrayList<>();

    public static void open(Context context, AdRequestParams params, String extra, String tag) {
        opened.add(new Object[] {context, params, extra, tag});
    }
}
