package common;

import android.content.Context;

/** The id the detail screen loads its device details under: the signed-in device's. */
public final class SessionStore {
    private SessionStore() {
    }

    public static String load(Context context) {
        return DeviceIdHelper.getDeviceId(context);
    }
}
