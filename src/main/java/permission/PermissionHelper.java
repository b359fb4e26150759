package permission;

import android.app.Activity;

/** Asks for the app's permissions on behalf of an activity. */
public final class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
