package symbols;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: a named state marker. */
public final class StateSymbol {
    public final int kind;
    public final String name;

    public StateSymbol(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
