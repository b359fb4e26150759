package ads.overlay;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: told when a page scrolls. */
public interface PageCallback {
    void onPageScrolled(int position, float offset);
}
