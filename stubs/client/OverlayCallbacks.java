package client;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: the callbacks of an ad overlay. */
public interface OverlayCallbacks {
    void onLaunch();
}
