package adcore;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: an ad response. */
public final class Response {
}
