package k8;

/** Stand-in for the Crashlytics component provider that WrapperAdapter names. */
public interface b_2 {
    Object get();
}
