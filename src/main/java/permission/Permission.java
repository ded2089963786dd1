package permission;

import android.Manifest;

/**
 * The runtime permissions the app asks for, each with the system names it covers.
 */
public enum Permission {
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO);

    private final String[] names;

    Permission(String... names) {
        this.names = names;
    }

    public String[] getNames() {
        return names.clone();
    }
}
