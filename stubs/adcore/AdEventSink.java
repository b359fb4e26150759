package adcore;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: the sink of an ad's events. */
public interface AdEventSink {
    void onLaunchEvent();
}
