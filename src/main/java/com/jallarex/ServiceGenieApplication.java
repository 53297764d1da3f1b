/*
 * Sets the one application instance when it is created, then creates Firebase Analytics and gives
 * Remote Config its defaults. Every logging helper ends in logEvent, which sends the event with a
 * single string parameter.
 */
package com.jallarex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the one instance that the preferences and analytics are reached
 * through.
 */
public class ServiceGenieApplication extends Application {

    /**
     * Stays null until onCreate runs, so getInstance returns null before that.
     */
    private static ServiceGenieApplication instance;

    private FirebaseAnalytics firebaseAnalytics;

    public static ServiceGenieApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // These keys are the ones SessionViewModel reads. With "0" as the force-update minimum,
        // BaseActivity.checkForceUpdate lets any app version through until a fetch brings another
        // value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults());
    }

    /** The remote configuration in force until a fetch brings other values. */
    private static Map<String, Object> remoteConfigDefaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("app_name", "Service Genie");
        defaults.put("force_update_config", "0");
        defaults.put("open_ro_enabled", "false");
        return defaults;
    }

    public SharedPreferences getPreferences(String name) {
        return getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        // Creates the analytics instance here if it has not been set yet, so callers never get
        // null.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return firebaseAnalytics;
    }

    public FirebaseAnalytics getAnalytics() {
        return getFirebaseAnalytics();
    }

    /** Logs one event with one parameter. */
    public void logEvent(String event, String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        getFirebaseAnalytics().logEvent(event, bundle);
    }

    public void logCustomEvent(String event, String param, String value) {
        logEvent(event, param, value);
    }

    public void logUserLogin(String userId) {
        // The user id is set first. The login event then repeats it as its user_id parameter.
        getFirebaseAnalytics().setUserId(userId);
        logEvent("login", "user_id", userId);
    }

    public void logAppointmentEvent(String sourceType) {
        logEvent("appointment", "source_type", sourceType);
    }
}
