/*
 * Runs as the callback of the problems dialog, receiving the chosen position boxed as an Integer
 * and returning Unit as Function1 requires. Position 2 starts ActivityHelp with the post's
 * category under "focusCategory". Every other position builds a MaterialDialog around an inflated
 * DialogViews layout and wires its send button to a MessageSubmitListener.
 */
package com.ralnefen.craft.master.ui.activity.download;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.ralnefen.craft.master.ui.activity.help.ActivityHelp;

import app.binding.DialogViews;
import app.download.dialog.MessageSubmitListener;
import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The problem chosen in the problems dialog: not working (0) or not downloading (1) asks for a
 * message to report; help (2) opens the help on the post's category.
 */
public final class DownloadSelectionHandler extends Lambda implements Callback {
    public final ActivityDownload activity;

    public DownloadSelectionHandler(ActivityDownload activity) {
        // Passes arity 1 to Kotlin's Lambda base, matching the single selection argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object selection) {
        // The unboxing cast throws on a null or non-Integer selection.
        if ((Integer) selection == 2) {
            activity.startActivity(new Intent(activity, ActivityHelp.class).putExtra("focusCategory", activity.post.category));
        } else {
            MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            DialogViews views = DialogViews.inflate(dialog.getLayoutInflater());
            DialogCustomViewExtKt.customView(dialog, null, views.root, false, false, false, false);
            views.send.setOnClickListener(new MessageSubmitListener(views, new ReportMessage(activity), dialog));
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
