/*
 * On any click, finish() ends the help activity, and the user returns to the screen below it in
 * the task.
 */
package listeners;

import android.view.View;

import com.ralnefen.craft.master.ui.activity.help.ActivityHelp;

/** The help screen's navigation button: closes it. */
public final class ActivityHelpNavListener implements View.OnClickListener {
    public final ActivityHelp activity;
    public final int kind;

    public ActivityHelpNavListener(ActivityHelp activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
