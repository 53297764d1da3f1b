// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served here):
// a plain Service whose two callbacks the app overrides; nothing delivers messages to it here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
