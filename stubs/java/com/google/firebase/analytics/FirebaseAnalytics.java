// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served here):
// only the members the app calls; events go to the log and the last ones are kept for reading.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "Analytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
        Log.i(TAG, name + " " + params);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, name + "=" + value);
    }

    /** The names of the events logged so far (the stand-in's own reading aid). */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
