// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase is not served here):
// getToken() answers at once with a fixed device token through the served play-services Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult("stand-in-fcm-token");
    }
}
