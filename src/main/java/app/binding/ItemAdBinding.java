/*
 * Inflates the ad list item layout and binds its nested ad view through NativeAdItemBinding,
 * exposing both the root and that child binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import com.ralnefen.craft.master.R;
import views.ViewLookup;

public final class ItemAdBinding implements ViewBinding {
   public final NativeAdItemBinding adContent;
   public final RelativeLayout root;


   public ItemAdBinding(RelativeLayout root, NativeAdItemBinding adContent) {
      this.root = root;
      this.adContent = adContent;
   }

   public static ItemAdBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent, so the root gets no layout params from a container until someone
      // attaches it.
      View view = inflater.inflate(R.layout.item_ad, null, false);
      View adView = ViewLookup.findChild(view, R.id.i_ad_view);
      // A null lookup means the layout lacks the ad view, and the error names that id rather than
      // leaving a null field to fail later.
      if(adView != null) {
         return new ItemAdBinding((RelativeLayout)view, NativeAdItemBinding.bind(adView));
      } else {
         String resourceName = view.getResources().getResourceName(R.id.i_ad_view);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
