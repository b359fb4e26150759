/*
 * Click listener that passes a refresh request from the v1 home fragment up to the screen returned
 * by its requireParentScreen().
 */
package app.viewer;

import android.view.View;

import com.ralnefen.craft.master.ui.activity.main.fragment.home_v1.FragmentHomeV1;

import runtime.NullChecks;

import base.BaseFragment;

public final class HomeV1RefreshClickListener implements View.OnClickListener {
    public final FragmentHomeV1 fragment;

    public HomeV1RefreshClickListener(FragmentHomeV1 a) {
        this.fragment = a;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment base = fragment;
        int i = FragmentHomeV1.DEFAULT_POSITION;
        // The fragment is checked before the parent screen is looked up.
        NullChecks.checkParameter("this$0", base);
        base.requireParentScreen().refresh();

    }
}
