/*
 * Supplies the dialog's default corner radius as a Kotlin no-argument function, reading it from
 * the dialog context's resources each time it is invoked.
 */
package app.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogCornerRadiusProvider extends Lambda implements Function0 {
   public final MaterialDialog dialog;


   public DialogCornerRadiusProvider(MaterialDialog popupDialog) {
      // Arity 0 matches Function0.
      super(0);
      this.dialog = popupDialog;
   }

   @Override
   public Object invoke() {
      Context context = this.dialog.getContext();
      // getDimension returns the size in pixels as a float, boxed to fit the Object result.
      return context.getResources().getDimension(com.ralnefen.craft.master.R.dimen.md_dialog_default_corner_radius);
   }
}
