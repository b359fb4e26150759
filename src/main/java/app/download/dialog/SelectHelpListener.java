/*
 * Marks the Help option as chosen: a click stores 2 in the selection state and redraws all three
 * option rows so that only Help shows the done icon.
 */
package app.download.dialog;

import android.view.View;

import com.ralnefen.craft.master.R;

import runtime.NullChecks;
import runtime.Selection;

import app.binding.OptionViews;

public final class SelectHelpListener implements View.OnClickListener {
    public final Selection selection;
    public final OptionViews views;

    public SelectHelpListener(Selection selection, OptionViews views) {
        this.selection = selection;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        Selection selection = this.selection;
        OptionViews views = this.views;
        NullChecks.checkNotNull("$selection", selection);
        NullChecks.checkNotNull("$views", views);

        // 2 is the value SelectionConfirmListener later passes on when it is built with the same
        // Selection.
        selection.state = 2;

        // show the check mark only on the `Help` option
        views.notWorking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_working, 0, 0, 0);
        views.notDownloading.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_downloading, 0, 0, 0);
        views.help.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, R.drawable.ic_done, 0);
    }
}
