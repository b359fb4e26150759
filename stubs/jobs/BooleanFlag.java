package jobs;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: a shared boolean value. */
public final class BooleanFlag {
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
