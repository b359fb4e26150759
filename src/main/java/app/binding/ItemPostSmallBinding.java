/*
 * Inflates the small post card layout and binds nine child views to its RelativeLayout root: an
 * image, texts for title, version, likes and downloads, a "to all" image and text, a Group and a
 * click view. inflate checks each view in a fixed order and returns a binding only when every
 * lookup succeeds. Fields are final and set once by the constructor, so a binding built by inflate
 * holds no null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import com.ralnefen.craft.master.R;
import com.makeramen.roundedimageview.RoundedImageView;
import views.ViewLookup;

public final class ItemPostSmallBinding implements ViewBinding {
   /**
    * A ConstraintLayout Group applies visibility changes to all the views it references at once.
    */
   public final Group grPost;
   public final RoundedImageView ivImage;
   public final ImageView ivToAll;
   public final RelativeLayout root;
   public final TextView tvDownloads;
   public final TextView tvLikes;
   public final TextView tvTitle;
   public final TextView tvToAll;
   public final TextView tvVersion;
   /**
    * Bound as a plain View, so any view type carrying this id passes the check.
    */
   public final View vClick;


   public ItemPostSmallBinding(RelativeLayout root, Group grPost, RoundedImageView ivImage, ImageView ivToAll, TextView tvDownloads, TextView tvLikes, TextView tvTitle, TextView tvToAll, TextView tvVersion, View vClick) {
      this.root = root;
      this.grPost = grPost;
      this.ivImage = ivImage;
      this.ivToAll = ivToAll;
      this.tvDownloads = tvDownloads;
      this.tvLikes = tvLikes;
      this.tvTitle = tvTitle;
      this.tvToAll = tvToAll;
      this.tvVersion = tvVersion;
      this.vClick = vClick;
   }

   public static ItemPostSmallBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.item_post_small, null, false);
      // missingId holds the id about to be checked, and each nested if advances it. The throw
      // below therefore reports the first absent view in the order gr_post, iv_image, iv_to_all,
      // tv_downloads, tv_likes, tv_title, tv_to_all, tv_version, v_click. For example, if only
      // tv_likes and v_click are missing, it names tv_likes.
      int missingId = R.id.gr_post;
      Group grPost = (Group)ViewLookup.findChild(view, R.id.gr_post);
      if(grPost != null) {
         missingId = R.id.iv_image;
         RoundedImageView ivImage = (RoundedImageView)ViewLookup.findChild(view, R.id.iv_image);
         if(ivImage != null) {
            missingId = R.id.iv_to_all;
            ImageView ivToAll = (ImageView)ViewLookup.findChild(view, R.id.iv_to_all);
            if(ivToAll != null) {
               missingId = R.id.tv_downloads;
               TextView tvDownloads = (TextView)ViewLookup.findChild(view, R.id.tv_downloads);
               if(tvDownloads != null) {
                  missingId = R.id.tv_likes;
                  TextView tvLikes = (TextView)ViewLookup.findChild(view, R.id.tv_likes);
                  if(tvLikes != null) {
                     missingId = R.id.tv_title;
                     TextView tvTitle = (TextView)ViewLookup.findChild(view, R.id.tv_title);
                     if(tvTitle != null) {
                        missingId = R.id.tv_to_all;
                        TextView tvToAll = (TextView)ViewLookup.findChild(view, R.id.tv_to_all);
                        if(tvToAll != null) {
                           missingId = R.id.tv_version;
                           TextView tvVersion = (TextView)ViewLookup.findChild(view, R.id.tv_version);
                           if(tvVersion != null) {
                              missingId = R.id.v_click;
                              View vClick = ViewLookup.findChild(view, R.id.v_click);
                              if(vClick != null) {
                                 // The root cast runs only after all nine lookups succeed, so a
                                 // missing child is reported before a wrong root type.
                                 RelativeLayout root = (RelativeLayout)view;
                                 return new ItemPostSmallBinding(root, grPost, ivImage, ivToAll, tvDownloads, tvLikes, tvTitle, tvToAll, tvVersion, vClick);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed check falls out of the nesting to this point. Because missingId was set
      // before the lookup that failed, the message names the view that is actually missing.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
