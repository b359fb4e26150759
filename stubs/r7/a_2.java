package r7;

/** Stand-in for Crashlytics' native component (DESIGN.md §4). */
public interface a_2 {
}
