// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not served here):
// only the members the app calls; everything goes to the log instead of the Crashlytics backend.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Gives the one instance with no FirebaseApp set up, where the library throws
     * IllegalStateException if the default app is not initialized.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded exception", throwable);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user " + id);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, int value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, long value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, float value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, double value) {
        Log.i(TAG, key + "=" + value);
    }
}
