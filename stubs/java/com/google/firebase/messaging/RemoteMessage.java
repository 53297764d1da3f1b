// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase is not served here):
// a push message made, as the messaging host makes it, from the Bundle it delivers. Keys under
// "gcm.notification." (or the newer "gcm.n.") with a non-empty value make its notification part
// (title, body); the other keys, save Google's own ("google.", "gcm.", from, message_type,
// collapse_key), are its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null) {
            String title = notificationValue("title");
            String body = notificationValue("body");
            if (title != null || body != null) {
                notification = new Notification(title, body);
            }
        }
        return notification;
    }

    private String notificationValue(String name) {
        String value = bundle.getString("gcm.n." + name);
        if (value == null || value.isEmpty()) {
            value = bundle.getString("gcm.notification." + name);
        }
        return value == null || value.isEmpty() ? null : value;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
