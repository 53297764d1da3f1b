// Stand-in for Firebase Performance Monitoring's SessionManager (com.google.firebase:firebase-perf,
// not served here): one instance. Only the members the app's files call.
package com.google.firebase.perf.session;

public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private SessionManager() {}

    public static SessionManager getInstance() {
        return instance;
    }
}
