/*
 * Handles clicks for three kinds of views. The type given at construction picks the kind, and
 * target and arg hold the objects that kind needs. Type 0 passes the holder's bound post to the
 * posts adapter's onPostClick. Type 1 opens an image viewer dialog over the images adapter's list,
 * starting at the clicked holder's position. Any other type runs an action and then dismisses a
 * MaterialDialog.
 */
package app.viewer;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.craft.master.R;

import com.afollestad.materialdialogs.MaterialDialog;

import functions.Action;

import gallery.ImagesAdapter;

import loaders.AdapterImageLoader;

import model.Post;

import runtime.NullChecks;

import viewerdata.ViewerData;

import viewerdialog.ImageViewerDialog;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {

  public final int type;
  public final Object target;
  public final Object arg;

  @Override
  public final void onClick(View view) {
    int i = this.type;
    if (i == 0) {
      PostsAdapter.PostHolder holder = (PostsAdapter.PostHolder) this.target;
      PostsAdapter owner = (PostsAdapter) this.arg;
      NullChecks.checkParameter("this$0", holder);
      NullChecks.checkParameter("this$1", owner);
      Post post = holder.post;
      // A holder with no bound post ignores the click.
      if (post != null) {
        owner.onPostClick.invoke(post);
      }
      return;
    }
    if (i == 1) {
      ImagesAdapter adapter = (ImagesAdapter) this.target;
      RecyclerView.ViewHolder holder2 = (ImagesAdapter.ImageHolder) this.arg;
      int index = ImagesAdapter.ImageHolder.TYPE;
      NullChecks.checkParameter("this$0", adapter);
      NullChecks.checkParameter("this$1", holder2);
      Context context = adapter.context;
      ArrayList images = adapter.images;
      AdapterImageLoader listener = new AdapterImageLoader(adapter);

      ViewerData builder = new ViewerData<>(images, listener);
      builder.startPosition = holder2.getAbsoluteAdapterPosition();
      builder.backgroundColor = Color.parseColor("#dd000000");
      builder.shouldStatusBarHide = false;
      ImageViewerDialog viewer = new ImageViewerDialog<>(context, builder);
      // An empty image list only logs a warning, and the dialog is never shown.
      if (!builder.images.isEmpty()) {
        viewer.animateOpen = true;
        viewer.dialog.show();
      } else {
        Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
      }
      return;
    }
    // Every type other than 0 and 1 lands here, so target must be an Action and arg a
    // MaterialDialog. The action runs before the dialog is dismissed.
    Action listener2 = (Action) this.target;
    MaterialDialog popup = (MaterialDialog) this.arg;
    NullChecks.checkParameter("$listener", listener2);
    NullChecks.checkParameter("$this_show", popup);
    listener2.invoke();
    popup.dismiss();
  }

  public ClickDispatcher(int i, Object obj, Object obj2) {
    this.type = i;
    this.target = obj;
    this.arg = obj2;
  }

}
