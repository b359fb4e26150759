/*
 * Click listener whose kind selects the action. Kind 0 expects a Pair of an ActivityPost and a
 * Post: it copies the post's seed key to the clipboard and shows a toast listing the post's items.
 * Any other kind runs target as an Action when it is not null.
 */
package recipes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import functions.Action;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;
import com.ralnefen.craft.master.ui.view.StateView;

import model.Post;

import runtime.NullChecks;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View arg0) {
        switch (kind) {
            case 0:
                {
                    Pair action = (Pair) target;
                    NullChecks.checkParameter("", action);
                    Object clipboard = ((ActivityPost) action.getFirst()).getSystemService(Context.CLIPBOARD_SERVICE);
                    String str = "Seed Key";
                    ClipData clip = ClipData.newPlainText(str, ((Post) action.getSecond()).seedKey);
                    // Without a clipboard service the copy is skipped, but the toast below is
                    // still shown.
                    if (clipboard != null) {
                        ((ClipboardManager) clipboard).setPrimaryClip(clip);
                    }
                    int i = 0;
                    int items = ((Post) action.getSecond()).items.size();
                    String items_str = "";
                    for (Post.Item it : ((Post) action.getSecond()).items) {
                        // Each item's text is split twice, keeping the second piece of the first
                        // split and then the first piece of that; the first split must yield at
                        // least two pieces, or get(1) throws.
                        String pair = new StringBuilder().append(items_str).append("")
                                                         .append(StringsKt.split(StringsKt.split(it.toString(), new char[]{}, false, 0).get(1), new char[]{}, false, 0).get(0))
                                                         .toString();
                        // The last item ends with a period and the others with a comma and a
                        // space, so items A, B, C give "A, B, C."; with no items the toast text
                        // ends right after the prefix.
                        boolean trailing = ++i == items;
                        items_str = new StringBuilder().append(pair).append(trailing ? "." : ", ").toString();
                    }
                    StringBuilder append = new StringBuilder().append("Only for MCPE ");
                    App.ToastHelper toastHelper = App.Companion;
                    App.ToastHelper.showToast(new StringBuilder().append(append.append(items_str).toString()).toString(), true);
                }
                break;
            default:
                {
                    Action listener = (Action) target;
                    int stateViewValue = StateView.DEFAULT_STATE;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
                break;
        }
    }

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
