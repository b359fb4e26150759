package adcore;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: an ad request. */
public final class Request {
}
