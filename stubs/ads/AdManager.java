package ads;

import android.app.Activity;

import app.binding.NativeAdItemBinding;

/**
 * Stand-in for the ad network's part of the app: no ad is fetched or shown. It
 * counts the interstitials asked for, and fills a native ad row with a placeholder ad.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public int interstitialsShown;

    public void showInterstitial(Activity activity) {
        interstitialsShown++;
    }

    public void showNativeAd(NativeAdItemBinding views) {
        views.tvAd.setText("Ad");
        views.tvTitle.setText("Placeholder ad");
        views.tvDescription.setText("The ad network is not reached here.");
    }
}
