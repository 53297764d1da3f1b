// Stand-in for Firebase Performance Monitoring's RemoteConfigManager
// (com.google.firebase:firebase-perf, not served here): one instance. Only the members the app's
// files call.
package com.google.firebase.perf.config;

public class RemoteConfigManager {

    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {}

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
