package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store: the signed-in member and every setting and "don't show again"
 * flag.
 */
public final class DeviceIdHelper {

    static final String PREFS = "monkeysphone";

    private DeviceIdHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The signed-in member's number (m_idx); "" when nobody is signed in. */
    public static String getMemberIdx(Context context) {
        return getString(context, "m_idx");
    }

    /** The stored value, "" when there is none. */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Stores the usage-period answer the server gave ("Y" paid, "N" not). */
    public static void setPaid(Context context, boolean paid) {
        putString(context, "mPaid", paid ? "Y" : "N");
    }

    // ---- the names the mobile detail screen calls these by ----

    public static String getId(Context context) {
        return getMemberIdx(context);
    }

    public static String getDeviceIdx(Context context) {
        return getMemberIdx(context);
    }

    /** The device's id in requests: the member index this device is signed in with. */
    public static String getDeviceId(Context context) {
        return getMemberIdx(context);
    }

    public static String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static String getValueOrDefault(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void putValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveValue(Context context, String key, String value) {
        putString(context, key, value);
    }
}
