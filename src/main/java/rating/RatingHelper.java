package rating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.ralnefen.craft.master.R;

import app.viewer.ClickDispatcher;
import functions.Action;
import functions.Callback;
import kotlin.Unit;
import recipes.MultiClickListener;

/** Asks for a rating until the user has rated the app, and opens its store page when they do. */
public final class RatingHelper {

    /** Shows the rate dialog unless rating_success is set; its yes runs onSuccess. */
    public static void showRateDialog(Activity activity, Ratings ratings, Action onSuccess) {
        if (ratings.getBoolean("rating_success")) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        DialogCustomViewExtKt.customView(dialog, null, view, false, false, false, false);
        Callback onAnswer = yes -> (Boolean) yes ? onSuccess.invoke() : Unit.INSTANCE;
        view.findViewById(R.id.btn_yes).setOnClickListener(new MultiClickListener(1, onAnswer, dialog));
        Action later = () -> Unit.INSTANCE;
        view.findViewById(R.id.btn_later).setOnClickListener(new ClickDispatcher(2, later, dialog));
        dialog.show();
    }

    public static void onRatingSuccess(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
