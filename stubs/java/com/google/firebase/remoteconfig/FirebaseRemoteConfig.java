package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config, which no registry serves: the app's one remote-settings
 * instance. The app only holds it (the remote-config repository), so it has no settings here.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }
}
