package listeners;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: told when a page is selected. */
public interface PageListener {
    void onPageSelected(int position);
}
