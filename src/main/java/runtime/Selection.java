package runtime;

/** The option chosen in the problems dialog, shared by its option and send listeners. */
public final class Selection {
    public int state;
}
