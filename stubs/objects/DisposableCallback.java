package objects;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: a callback that disposes what it is handed. */
public interface DisposableCallback {
    void onAction(Object object);

    void onError(Throwable error);
}
