package adcore;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: something that can be destroyed. */
public interface Destroyable {
    void destroy();
}
