/*
 * Marks the Not working option as chosen: a click stores 0 in the selection state, the same field
 * the other option listeners write, and moves the done icon onto this row.
 */
package app.download.dialog;

import android.view.View;

import com.ralnefen.craft.master.R;

import runtime.NullChecks;
import runtime.Selection;

import app.binding.OptionViews;

public final class SelectNotWorkingListener implements View.OnClickListener {
    public final Selection selection;
    public final OptionViews views;

    public SelectNotWorkingListener(Selection selection, OptionViews views) {
        this.selection = selection;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        Selection selection = this.selection;
        OptionViews views = this.views;
        NullChecks.checkNotNull("$selection", selection);
        NullChecks.checkNotNull("$views", views);

        // The last option clicked wins, because each listener overwrites state without reading it
        // first.
        selection.state = 0;

        // show the check mark only on the `Not working` option
        views.notWorking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_working, 0, R.drawable.ic_done, 0);
        views.notDownloading.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_downloading, 0, 0, 0);
        views.help.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, 0, 0);
    }
}
