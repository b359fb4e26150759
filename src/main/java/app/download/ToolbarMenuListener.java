/*
 * Adapts one target to three roles: as a Consumer or a flatMap Function it forwards to a Kotlin
 * function, which is how startDownload feeds responses to WriteFileFunction, and as the download
 * screen's toolbar listener it handles the help and issue menu items. For the issue item it builds
 * a problem-report dialog by hand from a layout, wiring three option rows and two buttons around
 * one shared Selection.
 */
package app.download;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.OptionViews;
import dialog.CancelDialogListener;
import app.download.dialog.SelectHelpListener;
import app.download.dialog.SelectNotDownloadingListener;
import app.download.dialog.SelectNotWorkingListener;
import app.download.dialog.SelectionConfirmListener;
import model.Post;
import runtime.Selection;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.download.ActivityDownload;
import com.ralnefen.craft.master.ui.activity.download.DownloadSelectionHandler;
import com.ralnefen.craft.master.ui.activity.help.ActivityHelp;
import kotlin.jvm.functions.Function1;

public final class ToolbarMenuListener implements Function, Consumer, Toolbar.OnMenuItemClickListener {
	public final java.lang.Object target;

	public ToolbarMenuListener(java.lang.Object target) {
		this.target = target;
	}

	@Override
	public void accept(java.lang.Object o) {
		java.lang.Object tmp0 = this.target;
		dc.i_2.f("$tmp0", tmp0);
		((Function1)tmp0).invoke(o);
	}

	@Override
	public Object apply(java.lang.Object o) {
		java.lang.Object tmp0 = this.target;
		dc.i_2.f("$tmp0", tmp0);
		// The function must return an ObservableSource; anything else fails with
		// ClassCastException.
		return (ObservableSource)((Function1)tmp0).invoke(o);
	}

	@Override
	public boolean onMenuItemClick(MenuItem it) {
		java.lang.Object obj = this.target;
		// Here the target must be the ActivityDownload instance; every item, recognised or not,
		// returns true and so counts as handled.
		ActivityDownload this$0 = (ActivityDownload)obj;
		int i = ActivityDownload.screenId;
		dc.i_2.f("this$0", this$0);
		int itemId = it.getItemId();
		if (itemId == R.id.help) {
			Post post = this$0.post;
			// A null post throws here instead of opening the help screen.
			if (post == null) {
				dc.i_2.m("post");
				throw null;
			} else {
				String str = post.category;
				dc.i_2.f("focusCategory", str);
				Intent sourceIntent = new Intent(this$0, ActivityHelp.class);
				sourceIntent.putExtra("focusCategory", str);
				this$0.startActivity(sourceIntent);
				return true;
			}
		}
		if (itemId == R.id.issue) {
			DownloadSelectionHandler callback = new DownloadSelectionHandler(this$0);
			MaterialDialog dialog = new MaterialDialog(this$0, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
			
			LayoutInflater inflater = dialog.getLayoutInflater();
			int dialogProblemsLayout = R.layout.dialog_problems;
			// Inflated without a parent and attached to the dialog afterwards through customView.
			View inflatedView = inflater.inflate(dialogProblemsLayout, null, false);
			// btnCancelId is reused to hold the id being looked up; when a lookup fails, the
			// nested ifs fall through with it still set to that id, so the exception below names
			// the missing view. If tv_not_working is absent, the message names that resource.
			int btnCancelId = R.id.btn_cancel;
			Button btnCancel = (Button) ViewBindings.findChildViewById(inflatedView, btnCancelId);
			if (btnCancel != null) {
				btnCancelId = R.id.btn_send;
				Button btnSend = (Button) ViewBindings.findChildViewById(inflatedView, btnCancelId);
				if (btnSend != null) {
					btnCancelId = R.id.tv_not_downloading;
					TextView tvNotDownloading = (TextView) ViewBindings.findChildViewById(inflatedView, btnCancelId);
					if (tvNotDownloading != null) {
						btnCancelId = R.id.tv_not_working;
						TextView tvNotWorking = (TextView) ViewBindings.findChildViewById(inflatedView, btnCancelId);
						if (tvNotWorking != null) {
							btnCancelId = R.id.tv_other;
							TextView tvOther = (TextView) ViewBindings.findChildViewById(inflatedView, btnCancelId);
							if (tvOther != null) {
								ConstraintLayout rootLayout = (ConstraintLayout) inflatedView;
								OptionViews binding = new OptionViews(rootLayout, btnCancel, btnSend, tvNotDownloading, tvNotWorking, tvOther);

								// Passes the inflated root as the dialog's custom view rather than
								// a layout id, so the views found above are the ones shown.
								DialogCustomViewExtKt.customView(dialog, null, rootLayout, false, false, false, false);
								
								// One Selection is shared by the three option listeners and the
								// send button, so the choice made by tapping a row is the one the
								// send button hands to DownloadSelectionHandler.
								Selection selectionModel = new Selection();
								
								// Only the not-working row starts with the done mark at its end;
								// the other two rows start with just their leading icon.
								tvNotWorking.setCompoundDrawablesRelativeWithIntrinsicBounds(
									R.drawable.ic_not_working, 0, R.drawable.ic_done, 0
								);
								tvNotDownloading.setCompoundDrawablesRelativeWithIntrinsicBounds(
									R.drawable.ic_not_downloading, 0, 0, 0
								);
								tvOther.setCompoundDrawablesRelativeWithIntrinsicBounds(
									R.drawable.ic_help, 0, 0, 0
								);
								
								// Each option listener gets the shared Selection and the whole
								// binding, giving it access to all three rows.
								tvNotWorking.setOnClickListener(
									new SelectNotWorkingListener(selectionModel, binding)
								);
								tvNotDownloading.setOnClickListener(
									new SelectNotDownloadingListener(selectionModel, binding)
								);
								tvOther.setOnClickListener(
									new SelectHelpListener(selectionModel, binding)
								);
								btnCancel.setOnClickListener(
									new CancelDialogListener(dialog)
								);
								btnSend.setOnClickListener(
									new SelectionConfirmListener(callback, selectionModel, dialog)
								);
								
								dialog.show();
								return true;
							}
						}
					}
				}
			}
			// Reached only when one of the five child views is missing; throwing here leaves the
			// dialog unshown.
			int missingIdValue = btnCancelId;
			String missingResourceName = inflatedView.getResources().getResourceName(missingIdValue);
			String errorMessage = "Missing required view with ID: ".concat(missingResourceName);
			throw new NullPointerException(errorMessage);
		}
		return true;
	}
}
