/*
 * Holds the fields of a notification action built from a title and a pending intent. It uses a
 * fixed resource icon, an empty extras bundle, no remote inputs and default flags.
 */
package notification;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

public final class ActionBuilder {
    // region Properties
    @Deprecated
    public int iconType;

    public final Bundle extras;
    public final boolean isContextual;
    public boolean allowGeneratedReplies;
    public final int semanticAction;
    public boolean showsUserInterface;

    public final RemoteInput[] remoteInputs;

    public IconCompat icon;

    public CharSequence title;

    public PendingIntent actionIntent;

    public boolean isAuthenticationRequired;
    // endregion

    // region Constructor
    public ActionBuilder(String title, PendingIntent intent) {
        IconCompat iconCompat = IconCompat.createWithResource(null, "", 2131165296);
        Bundle extras = new Bundle();
        this.allowGeneratedReplies = true;
        this.icon = iconCompat;
        // an unknown type (-1) is read from the platform icon where available
        int type = iconCompat.mType;
        // iconType keeps the icon's resource id only when the icon resolves to type 2, which is
        // IconCompat's resource type; otherwise it stays 0.
        if ((type == -1 && Build.VERSION.SDK_INT >= 23 ? iconCompat.getType() : type) == 2) {
            this.iconType = iconCompat.getResId();
        }
        // The title goes through a throwaway NotificationCompat.Action, so it gets whatever
        // handling that class gives titles.
        this.title = new NotificationCompat.Action(0, title, null).title;
        this.actionIntent = intent;
        this.extras = extras;
        this.remoteInputs = null;
        this.showsUserInterface = true;
        this.semanticAction = 0;
        this.allowGeneratedReplies = true;
        this.isContextual = false;
        this.isAuthenticationRequired = false;
    }
    // endregion
}
