/*
 * Inflates a screenshot item that contains one RoundedImageView and binds it together with its
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ralnefen.craft.master.R;
import com.makeramen.roundedimageview.RoundedImageView;
import views.ViewLookup;

public final class ItemScreenshotCutBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final RoundedImageView ivImage;


   public ItemScreenshotCutBinding(ConstraintLayout rootView, RoundedImageView ivImage) {
      this.rootView = rootView;
      this.ivImage = ivImage;
   }

   public static ItemScreenshotCutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Passing the parent lets the inflater build layout params suited to that container. false
      // leaves attaching to the caller, and it also makes inflate return the item itself rather
      // than the parent.
      View view = inflater.inflate(R.layout.item_screenshot_cut, parent, false);
      RoundedImageView ivImage = (RoundedImageView)ViewLookup.findChild(view, R.id.iv_image);
      // Only one view is required, so the missing id is known directly and no tracking variable is
      // needed.
      if(ivImage != null) {
         return new ItemScreenshotCutBinding((ConstraintLayout)view, ivImage);
      } else {
         String resourceName = view.getResources().getResourceName(R.id.iv_image);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
