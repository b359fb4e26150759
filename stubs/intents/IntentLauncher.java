package intents;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: starts an activity. */
public final class IntentLauncher {

    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
