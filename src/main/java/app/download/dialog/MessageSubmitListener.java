/*
 * Handles the submit button of a message dialog: it reads the typed text and either hands it to
 * the message callback and closes the dialog, or shows a toast and leaves the dialog open when the
 * text is too short.
 */
package app.download.dialog;

import android.view.View;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.download.ReportMessage;

import app.binding.DialogViews;
import com.afollestad.materialdialogs.MaterialDialog;

import functions.Callback;

import runtime.NullChecks;

public final class MessageSubmitListener implements View.OnClickListener {
    public final DialogViews views;
    public final Callback messageListener;
    public final MaterialDialog dialog;

    /**
     * The ReportMessage is kept only through its Callback interface, so onClick needs nothing from
     * it beyond invoke.
     */
    public MessageSubmitListener(DialogViews views, ReportMessage messageListener, MaterialDialog dialog) {
        this.views = views;
        this.messageListener = messageListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogViews views = this.views;
        Callback messageListener = this.messageListener;
        MaterialDialog dialog = this.dialog;
        NullChecks.checkNotNull("$views", views);
        NullChecks.checkNotNull("$onMessageListener", messageListener);
        NullChecks.checkNotNull("$this_show", dialog);
        // pass the message on only if it is longer than 3 characters
        String text = views.messageInput.getText().toString();
        // Length is taken on the raw text with no trimming, so "abc" (3) is rejected while "abcd"
        // or even four spaces pass.
        if (text.length() > 3) {
            messageListener.invoke(text);
            dialog.dismiss();
        } else {
            App.ToastHelper.showToast(App.context, R.string.di_issue_enter_your_message);
        }
    }
}
