package adcore;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: a handler of ad requests. */
public interface Callback {
    void handle(Request request);

    Response create(int code, int length);
}
