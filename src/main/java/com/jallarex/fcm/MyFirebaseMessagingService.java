/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and records refreshed
 * registration tokens. onMessageReceived reads the title and body from the notification payload
 * and logs them. When both are present, it passes them and the data map to showNotification.
 * showNotification picks a target activity from the "NotificationCatId" entry, wraps it in a
 * PendingIntent, ensures the alert channel exists and posts the notification under a fixed id.
 * onNewToken stores the new token in the session preferences and marks it as not yet synced.
 */
package com.jallarex.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jallarex.R;
import com.jallarex.lobbyHs.ui.activity.LobbyHsDashboardActivity;
import com.jallarex.ui.home.MainActivity;

import app.util.ApiConfig;

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();

        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;

        // The log runs before the null check, so pushes that carry only data are logged even
        // though no notification is shown for them.
        ErrorLogger.log("Notification Received - Title: %s, Message: %s, Data: %s", title, body, data);

        // A push without a notification block, or with only one of title or body, shows nothing.
        // An empty data map is passed as null, which sends showNotification to its plain
        // MainActivity branch with no extras.
        if (body != null && title != null) {
            showNotification(title, body, data.isEmpty() ? null : data);
        }
    }

    @Override
    public void onNewToken(String token) {

        // The synced flag is cleared together with the new token, so the stored preferences show
        // that this token has not been synced.
        RepairOrderSession.getInstance().getPreferences().setTokenSynced(false);
        RepairOrderSession.getInstance().getPreferences().setToken(token);
    }


    public void showNotification(String title, String message, Map<String, String> data) {

        // The same id is given to the builder and to the channel created below, so the two must
        // stay equal or the notification targets a channel that does not exist.
        String channelId = "service_genie_alert";
        Intent intent = null;

        // Create Intent based on notification type
        if (data != null) {
            // Data that lacks the category key still opens MainActivity, but it keeps the extras
            // attached below.
            if (data.containsKey("NotificationCatId")) {
                // The three known category codes all open the LobbyHs dashboard, and any other
                // value falls through to MainActivity.
                if (data.get("NotificationCatId").equals(ApiConfig.statusCode101)) {
                    intent = new Intent(this, LobbyHsDashboardActivity.class);
                } else if (data.get("NotificationCatId").equals(ApiConfig.statusCode102)) {
                    intent = new Intent(this, LobbyHsDashboardActivity.class);
                } else if (data.get("NotificationCatId").equals(ApiConfig.statusCode103)) {
                    intent = new Intent(this, LobbyHsDashboardActivity.class);
                } else {
                    // Unknown category: open the home screen
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                intent = new Intent(this, MainActivity.class);
            }

            // Add data to intent
            intent.putExtra("notification_data", new HashMap<>(data));
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        // If the target activity is already in the task, the activities above it are cleared, so
        // the user returns to that existing screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, and the newest extras overwrite earlier ones. FLAG_IMMUTABLE is mandatory
        // on Android 12 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.notification_icon)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not change its importance, so later
        // edits to the importance here do not reach existing installs.
        NotificationChannel channel = new NotificationChannel(channelId, "Service Genie Alert", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Notification channel for alerts");
        manager.createNotificationChannel(channel);
        // Fixed id 0 makes each new push replace the previous notification instead of stacking.
        // Because of setOnlyAlertOnce, a replacement posted while the old one is still showing
        // does not vibrate again.
        manager.notify(0, notificationBuilder.build());
    }
}
