package flags;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: the store of the ad configuration. */
public final class ConfigStore {
}
