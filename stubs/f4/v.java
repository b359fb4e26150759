package f4;

/**
 * Stand-in for the transport library's event store types that CursorMapper names:
 * the called members only.
 */
public final class v {
    public static final u3.b_2 f = new u3.b_2("proto");

    /** Maps a query's cursor to a result. */
    public interface a_2 {
        Object apply(Object cursor);
    }

    /** A key and value read from a row. */
    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && key.equals(((b_2) other).key) && value.equals(((b_2) other).value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + value.hashCode();
        }
    }
}
