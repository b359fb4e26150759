package transitions;

import android.app.Activity;

/** The animation between a screen and the one it opens. */
public final class ActivityTransitions {
    public static final ActivityTransitions INSTANCE = new ActivityTransitions();

    public void transition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
