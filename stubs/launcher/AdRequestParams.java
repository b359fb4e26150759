package launcher;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: the parameters of an ad request. */
public final class AdRequestParams {
    public boolean useActivityContext;
    public String tag;
}
