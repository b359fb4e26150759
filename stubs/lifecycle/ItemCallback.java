package lifecycle;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: an item that is activated when added. */
public interface ItemCallback {
    void activate();
}
