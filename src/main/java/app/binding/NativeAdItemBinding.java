/*
 * Binds an already inflated native ad view, used as the root, to its button, image, content layout
 * and three texts. Unlike the inflate methods, bind receives a view and first casts it to
 * NativeAdView, so a root of another type fails with ClassCastException before any lookup.
 * ItemAdBinding calls it on the ad child of its own layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ralnefen.craft.master.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import views.ViewLookup;

public final class NativeAdItemBinding implements ViewBinding {
   public final MaterialButton btnOpen;
   public final RoundedImageView ivImage;
   public final ConstraintLayout lContent;
   /**
    * bind sets both nativeAdView and nativeAdRoot to the same view, and getRoot returns
    * nativeAdView.
    */
   public final NativeAdView nativeAdView;
   public final NativeAdView nativeAdRoot;
   public final TextView tvAd;
   public final TextView tvDescription;
   public final TextView tvTitle;


   /**
    * The three trailing text parameters are the ad label, the description and the title, in that
    * order, which differs from the field order.
    */
   public NativeAdItemBinding(NativeAdView nativeAdView1, NativeAdView nativeAdRoot1, MaterialButton button, RoundedImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView1, TextView textView2) {
      this.nativeAdView = nativeAdView1;
      this.nativeAdRoot = nativeAdRoot1;
      this.btnOpen = button;
      this.ivImage = imageView;
      this.lContent = constraintLayout;
      this.tvAd = textView;
      this.tvDescription = textView1;
      this.tvTitle = textView2;
   }

   public static NativeAdItemBinding bind(View view) {
      NativeAdView adView = (NativeAdView)view;
      // missingId follows the lookup order btn_open, iv_image, l_content, tv_ad, tv_description,
      // tv_title. For example, if l_content is absent, the message names l_content even when later
      // views are also missing.
      int missingId = R.id.btn_open;
      MaterialButton btnOpen = (MaterialButton)ViewLookup.findChild(view, R.id.btn_open);
      if(btnOpen != null) {
         missingId = R.id.iv_image;
         RoundedImageView ivImage = (RoundedImageView)ViewLookup.findChild(view, R.id.iv_image);
         if(ivImage != null) {
            missingId = R.id.l_content;
            ConstraintLayout lContent = (ConstraintLayout)ViewLookup.findChild(view, R.id.l_content);
            if(lContent != null) {
               missingId = R.id.tv_ad;
               TextView tvAd = (TextView)ViewLookup.findChild(view, R.id.tv_ad);
               if(tvAd != null) {
                  missingId = R.id.tv_description;
                  TextView tvDescription = (TextView)ViewLookup.findChild(view, R.id.tv_description);
                  if(tvDescription != null) {
                     missingId = R.id.tv_title;
                     TextView tvTitle = (TextView)ViewLookup.findChild(view, R.id.tv_title);
                     if(tvTitle != null) {
                        return new NativeAdItemBinding(adView, adView, btnOpen, ivImage, lContent, tvAd, tvDescription, tvTitle);
                     }
                  }
               }
            }
         }
      }

      // The name is resolved through the bound view's own resources.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.nativeAdView;
   }
}
