package lifecycle;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: a holder of items. */
public interface ItemProvider {
    void add(ItemCallback item);

    void remove(ItemCallback item);

    Object create();
}
