// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served here):
// a plain Service whose two callbacks the app overrides. handleIntent is the messaging host's way in,
// as in Firebase: a NEW_TOKEN intent (extra "token") makes that the device's token and calls
// onNewToken. (Messages are delivered by calling onMessageReceived with a RemoteMessage.)
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void handleIntent(Intent intent) {
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            String token = intent.getStringExtra("token");
            FirebaseMessaging.getInstance().setToken(token);
            onNewToken(token);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
