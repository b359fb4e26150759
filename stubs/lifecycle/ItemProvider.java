package lifecycle;

/** Stand-in for the ad SDK's internals that OverlayLauncher names (DESIGN.md §4): a holder of items. */
public interface ItemProvider {
    void add(ItemCallback item);

    void remove(ItemCallback item);

    Object create();
}
