/*
 * Marks the Not downloading option as chosen: a click stores 1 in the selection state and redraws
 * the three option rows so that only this row shows the done icon.
 */
package app.download.dialog;

import android.view.View;

import com.ralnefen.craft.master.R;

import runtime.NullChecks;
import runtime.Selection;

import app.binding.OptionViews;

public final class SelectNotDownloadingListener implements View.OnClickListener {
    public final Selection selection;
    public final OptionViews views;

    public SelectNotDownloadingListener(Selection selection, OptionViews views) {
        this.selection = selection;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        Selection selection = this.selection;
        OptionViews views = this.views;
        NullChecks.checkNotNull("$selection", selection);
        NullChecks.checkNotNull("$views", views);

        // 1 sits between Not working (0) and Help (2) among the codes the sibling listeners write.
        selection.state = 1;

        // show the check mark only on the `Not downloading` option
        views.notWorking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_working, 0, 0, 0);
        // The third argument is the end slot, so the done icon appears after the row's text; the
        // top and bottom slots stay empty.
        views.notDownloading.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_downloading, 0, R.drawable.ic_done, 0);
        views.help.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, 0, 0);
    }
}
