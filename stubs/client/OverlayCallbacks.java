package client;

/** Stand-in for the ad SDK's internals that OverlayLauncher names (DESIGN.md §4): the callbacks of an ad overlay. */
public interface OverlayCallbacks {
    void onLaunch();
}
