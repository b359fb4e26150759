/*
 * Opens the main screen's drawer on any click. requireActivity throws IllegalStateException if the
 * fragment is not attached, and the cast fails if the host is not an ActivityMain.
 */
package homenav;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralnefen.craft.master.ui.activity.main.ActivityMain;

/** A main fragment's toolbar navigation button: opens the main screen's drawer. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public NavigationClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((ActivityMain) fragment.requireActivity()).openDrawer();
    }
}
