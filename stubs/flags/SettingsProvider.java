package flags;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: the current ad setting, which may change at any time. */
public final class SettingsProvider {
    public static final SettingsProvider INSTANCE = new SettingsProvider();
    public Setting current = new Setting("");

    public Setting get() {
        return current;
    }

    public static final class Setting {
        public final Object value;

        public Setting(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
