package ads.overlay;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: a provider of the current setting. */
public interface ViewCallbacks {
    Object get();
}
