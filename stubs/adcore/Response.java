package adcore;

/** Stand-in for the ad SDK's internals that OverlayLauncher names (DESIGN.md §4): an ad response. */
public final class Response {
}
