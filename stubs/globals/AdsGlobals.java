package globals;

import intents.IntentLauncher;
import launcher.AdOpener;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: the SDK's shared parts. */
public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();
    public final IntentLauncher intentLauncher = new IntentLauncher();
    public final AdOpener adOpener = new AdOpener();
}
