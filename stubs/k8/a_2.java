package k8;

/** Stand-in for the Crashlytics component types that WrapperAdapter names: the called members only. */
public final class a_2 {

    /** Told when a deferred component becomes available. */
    public interface a_3 {
        void b(b_2 provider);
    }
}
