/*
 * Inflates the post item layout and keeps typed references to its button, image, description and
 * title, so callers need no repeated lookups. inflate checks the four views in a fixed order and
 * either builds the binding or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ralnefen.craft.master.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import views.ViewLookup;

public final class ItemPostBinding implements ViewBinding {
   public final MaterialButton btnOpen;
   public final RoundedImageView ivImage;
   public final RelativeLayout root;
   public final TextView tvDescription;
   public final TextView tvTitle;


   public ItemPostBinding(RelativeLayout root, MaterialButton btnOpen, RoundedImageView ivImage, TextView tvDescription, TextView tvTitle) {
      this.root = root;
      this.btnOpen = btnOpen;
      this.ivImage = ivImage;
      this.tvDescription = tvDescription;
      this.tvTitle = tvTitle;
   }

   public static ItemPostBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.item_post, null, false);
      // missingId is advanced just before each lookup, so a failed check leaves it holding the
      // absent view's id. For example, if btn_open and iv_image are found but tv_description is
      // not, the message names tv_description.
      int missingId = R.id.btn_open;
      MaterialButton btnOpen = (MaterialButton)ViewLookup.findChild(view, R.id.btn_open);
      if(btnOpen != null) {
         missingId = R.id.iv_image;
         RoundedImageView ivImage = (RoundedImageView)ViewLookup.findChild(view, R.id.iv_image);
         if(ivImage != null) {
            missingId = R.id.tv_description;
            TextView tvDescription = (TextView)ViewLookup.findChild(view, R.id.tv_description);
            if(tvDescription != null) {
               missingId = R.id.tv_title;
               TextView tvTitle = (TextView)ViewLookup.findChild(view, R.id.tv_title);
               if(tvTitle != null) {
                  // Throws ClassCastException if the layout's top view is not a RelativeLayout.
                  return new ItemPostBinding((RelativeLayout)view, btnOpen, ivImage, tvDescription, tvTitle);
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into a
      // readable resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
