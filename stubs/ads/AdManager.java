package ads;

import android.app.Activity;

/**
 * Stand-in for the ad network's part of the app (DESIGN.md §4): no ad is fetched or shown; it
 * counts the interstitials asked for, so that a run or a test can see them.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public int interstitialsShown;

    public void showInterstitial(Activity activity) {
        interstitialsShown++;
    }
}
