package settings;

/** App-wide switches kept for the running app. */
public class SettingsStore {
    /** A switch that starts on and is turned off once its one-time job has run. */
    public static class Flag {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** Whether the detail screen still loads the pending exchange's compare data. */
    public static final Flag flag = new Flag();
}
