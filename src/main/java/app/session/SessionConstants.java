/*
 * Builds two session file names once, when the class loads, by embedding the Base64 form of the
 * current process name, so that each process gets its own data file and settings file.
 */
package app.session;

import android.util.Base64;

import text.StringEncoding;

/**
 * Class containing application session constants.
 *
 */

public final class SessionConstants {
    public static final SessionConstants instance = new SessionConstants();
    /**
     * Flags 10 are URL_SAFE (8) plus NO_WRAP (2). The encoded name therefore has no line breaks
     * and uses - and _ instead of + and /, so it can sit inside a file name.
     */
    private static final String encodedProcessName = Base64.encodeToString(StringEncoding.encodeToByteArray(ProcessHelper.instance.getCurrentProcessName()), 10);
    private static final String sessionDataFileName = "firebase_session_" + encodedProcessName + "_data";
    private static final String sessionSettingsFileName = "firebase_session_" + encodedProcessName + "_settings";

    private SessionConstants() {}

    public final String getSessionDataFileName() {
        return sessionDataFileName;
    }

    public final String getSessionSettingsFileName() {
        return sessionSettingsFileName;
    }
}
