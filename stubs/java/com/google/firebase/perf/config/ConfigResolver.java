// Stand-in for Firebase Performance Monitoring's ConfigResolver (com.google.firebase:firebase-perf,
// not served here): one instance that answers the settings with their defaults, as when no remote
// or manifest setting overrides them. Only the members the app's files call.
package com.google.firebase.perf.config;

public class ConfigResolver {

    private static final ConfigResolver instance = new ConfigResolver();

    private ConfigResolver() {}

    public static ConfigResolver getInstance() {
        return instance;
    }

    public boolean isPerformanceMonitoringEnabled() {
        return true;
    }

    /** The share of sessions, 0 to 1, that collect gauges and system events. */
    public double getSessionsSamplingRate() {
        return 0.01;
    }

    public long getSessionsMaxDurationMinutes() {
        return 240L;
    }
}
