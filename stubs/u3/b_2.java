package u3;

/** Stand-in for the transport library's encoding type that CursorMapper names. */
public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
