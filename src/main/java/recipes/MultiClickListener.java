/*
 * Click listener whose kind selects the action. RecipeGallery's image holders use kind 0, which
 * opens the image viewer on the gallery's images at the tapped position. Any other kind expects a
 * Callback and a MaterialDialog: it reports the rate-dialog yes click to YandexMetrica, passes
 * true to the callback and dismisses the dialog.
 */
package recipes;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import functions.Callback;

import com.ralnefen.craft.master.R;
import com.yandex.metrica.YandexMetrica;

import model.Post;

import runtime.NullChecks;

import com.afollestad.materialdialogs.MaterialDialog;

import viewerdata.ViewerData;

import viewerdialog.ImageViewerDialog;

import java.util.ArrayList;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RecipeGallery gallery = (RecipeGallery) this.target;
                RecipeGallery.ImageViewHolder holder = (RecipeGallery.ImageViewHolder) this.argument;
                NullChecks.checkParameter("", gallery);
                NullChecks.checkParameter("", holder);
                Context context = gallery.activity;
                ArrayList<Post.Screen> images = gallery.images;
                GalleryImageLoader loader = new GalleryImageLoader(gallery);
                ViewerData<Post.Screen> builder = new ViewerData<>(images, loader);
                // The holder's position is read at click time, so a recycled holder opens the
                // image it currently shows; it indexes gallery.images, which already leaves out
                // the post's first entry.
                builder.startPosition = holder.getAbsoluteAdapterPosition();
                String hexColor = "";
                builder.backgroundColor = Color.parseColor(hexColor);
                builder.shouldStatusBarHide = false;
                ImageViewerDialog<Post.Screen> viewer = new ImageViewerDialog<>(context, builder);
                // With no images the viewer is built but never shown; only a warning is logged.
                if (builder.images.isEmpty()) {
                    Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                } else {
                    viewer.animateOpen = true;
                    viewer.dialog.show();
                }
                return;
            }
            default: {
                Callback listener = (Callback) this.target;
                MaterialDialog dialog = (MaterialDialog) this.argument;
                NullChecks.checkParameter("$listener", listener);
                NullChecks.checkParameter("$this_show", dialog);
                // The event is reported first, so it is recorded even if the callback then throws.
                YandexMetrica.reportEvent("ClickYesInRateDialog");
                listener.invoke(Boolean.TRUE);
                dialog.dismiss();
                return;
            }
        }
    }
}
