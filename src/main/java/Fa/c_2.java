/*
 * Returns Firebase's shared default Remote Config instance, so repeated calls get the same object.
 */
package Fa;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Provides Firebase Remote Config (app-wide). */
public final class c_2 {
    private c_2() {
    }

    public static FirebaseRemoteConfig a() {
        return FirebaseRemoteConfig.getInstance();
    }
}
