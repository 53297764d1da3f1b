// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase is not served here):
// getToken() answers at once, through the served play-services Task, with the device's current
// messaging token: a fixed one until the messaging host hands the app a new one
// (FirebaseMessagingService.handleIntent with a NEW_TOKEN intent).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token = "stand-in-fcm-token";

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    void setToken(String token) {
        this.token = token;
    }
}
