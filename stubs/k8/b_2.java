package k8;

/** Stand-in for the Crashlytics component provider that WrapperAdapter names (DESIGN.md §4). */
public interface b_2 {
    Object get();
}
