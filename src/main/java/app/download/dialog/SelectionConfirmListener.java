/*
 * Confirms the option choice: on click it passes the current selection state to the handler
 * callback and then dismisses the dialog.
 */
package app.download.dialog;

import android.view.View;

import functions.Callback;

import com.ralnefen.craft.master.ui.activity.download.DownloadSelectionHandler;

import runtime.NullChecks;
import runtime.Selection;

import com.afollestad.materialdialogs.MaterialDialog;

public final class SelectionConfirmListener implements android.view.View.OnClickListener {
    public final Callback listener;
    public final Selection selection;
    public final MaterialDialog dialog;

    /**
     * The Selection must be the same instance the option listeners write into, or the choice they
     * record never reaches this listener.
     */
    public SelectionConfirmListener(DownloadSelectionHandler listener,
                                    Selection selection, MaterialDialog dialog) {
        this.listener = listener;
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Callback listener = this.listener;
        Selection selection = this.selection;
        MaterialDialog dialog = this.dialog;
        NullChecks.checkNotNull("$listener", listener);
        NullChecks.checkNotNull("$selection", selection);
        NullChecks.checkNotNull("$this_show", dialog);
        // State is read at click time, not at construction, so it reflects the last option tapped;
        // if none was tapped, the Selection's starting value is sent.
        listener.invoke(selection.state);
        dialog.dismiss();
    }
}
