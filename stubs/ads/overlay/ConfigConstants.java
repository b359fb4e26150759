package ads.overlay;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: the names of the ad settings. */
public final class ConfigConstants {
    public static final List<String> OPTIONS = Arrays.asList("overlay");
}
