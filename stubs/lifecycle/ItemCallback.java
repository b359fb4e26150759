package lifecycle;

/** Stand-in for the ad SDK's internals that OverlayLauncher names (DESIGN.md §4): an item that is activated when added. */
public interface ItemCallback {
    void activate();
}
