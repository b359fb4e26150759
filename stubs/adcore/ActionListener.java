package adcore;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: a listener told when an ad's action ends. */
public interface ActionListener {
    void end();
}
