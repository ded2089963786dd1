/*
 * Implements a_2 and keeps the FirebaseRemoteConfig given to its constructor in a final field.
 */
package u9;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Repository over its data source. */
public class c_2 implements a_2 {
    private final FirebaseRemoteConfig remoteConfig;

    public c_2(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
