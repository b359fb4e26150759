package r7;

/** Stand-in for Crashlytics' native component. */
public interface a_2 {
}
