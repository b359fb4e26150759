/*
 * Dismisses the MaterialDialog given at construction on each click of the view it is set on; the
 * clicked view itself is ignored.
 */
package dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/** A dialog's cancel button: closes it. */
public final class CancelDialogListener implements View.OnClickListener {
    public final MaterialDialog dialog;

    public CancelDialogListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
