/*
 * Inflates a section layout that holds a title, a "view all" text and a RecyclerView of posts
 * under a ConstraintLayout root. inflate checks the three children in order and throws, naming the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ralnefen.craft.master.R;
import views.ViewLookup;

public final class ItemPostsBinding implements ViewBinding {
   /**
    * getRoot returns this field.
    */
   public final ConstraintLayout rootView;
   public final RecyclerView rvPosts;
   public final TextView tvTitle;
   public final TextView tvViewAll;


   public ItemPostsBinding(ConstraintLayout rootView, RecyclerView rvPosts, TextView tvTitle, TextView tvViewAll) {
      this.rootView = rootView;
      this.rvPosts = rvPosts;
      this.tvTitle = tvTitle;
      this.tvViewAll = tvViewAll;
   }

   public static ItemPostsBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.item_posts, null, false);
      // Unlike ItemPostBinding, the root is cast before any lookup, so a wrong root type fails
      // with ClassCastException even when all the children exist.
      ConstraintLayout layout = (ConstraintLayout)view;
      // missingId is set before each lookup. For example, if rv_posts is found but tv_title is
      // not, it still holds tv_title when the throw runs.
      int missingId = R.id.rv_posts;
      RecyclerView rvPosts = (RecyclerView)ViewLookup.findChild(view, R.id.rv_posts);
      if(rvPosts != null) {
         missingId = R.id.tv_title;
         TextView tvTitle = (TextView)ViewLookup.findChild(view, R.id.tv_title);
         if(tvTitle != null) {
            missingId = R.id.tv_view_all;
            TextView tvViewAll = (TextView)ViewLookup.findChild(view, R.id.tv_view_all);
            if(tvViewAll != null) {
               return new ItemPostsBinding(layout, rvPosts, tvTitle, tvViewAll);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
