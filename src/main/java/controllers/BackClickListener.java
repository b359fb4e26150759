/*
 * Forwards a click to the hosting activity's back handling, which pops the fragment back stack
 * like the system back button.
 */
package controllers;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A toolbar's navigation button that goes back. */
public final class BackClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public BackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws if the fragment is detached.
        fragment.requireActivity().onBackPressed();
    }
}
