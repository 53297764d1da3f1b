/*
 * Sends log lines to android.util.Log through one private write method. The public static methods
 * differ only in the priority they pass (DEBUG, INFO, WARN or ERROR) and all use the fixed tag;
 * Tagged writes at DEBUG under a caller's tag.
 */
package logging;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's one logger: every level goes to android.util.Log under the tag "ServiceGenie".
 * A message may be a format with arguments ("%s"); a Throwable is logged with its stack trace.
 */
public final class ErrorLogger {

    private static final String TAG = "ServiceGenie";

    private ErrorLogger() {
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    /**
     * log, d, debug, logDebug, logFormat, f and logRequest are identical: each writes at DEBUG
     * under the default tag.
     */
    public static void log(Object message, Object... args) {
        write(Log.DEBUG, TAG, message, args);
    }

    public static void d(Object message, Object... args) {
        write(Log.DEBUG, TAG, message, args);
    }

    public static void debug(Object message, Object... args) {
        write(Log.DEBUG, TAG, message, args);
    }

    public static void logDebug(Object message, Object... args) {
        write(Log.DEBUG, TAG, message, args);
    }

    public static void logFormat(Object message, Object... args) {
        write(Log.DEBUG, TAG, message, args);
    }

    public static void f(Object message, Object... args) {
        write(Log.DEBUG, TAG, message, args);
    }

    public static void logRequest(Object message, Object... args) {
        write(Log.DEBUG, TAG, message, args);
    }

    public static void info(Object message, Object... args) {
        write(Log.INFO, TAG, message, args);
    }

    public static void logInfo(Object message, Object... args) {
        write(Log.INFO, TAG, message, args);
    }

    public static void logMessage(Object message, Object... args) {
        write(Log.INFO, TAG, message, args);
    }

    public static void warn(Object message, Object... args) {
        write(Log.WARN, TAG, message, args);
    }

    public static void error(Object message, Object... args) {
        write(Log.ERROR, TAG, message, args);
    }

    public static void logError(Object message, Object... args) {
        write(Log.ERROR, TAG, message, args);
    }

    public static void logException(Object error, Object... args) {
        write(Log.ERROR, TAG, error, args);
    }

    /** A logger under another tag: {@code ErrorLogger.tag("x").log("...")}. */
    public static final class Tagged {
        private final String tag;

        private Tagged(String tag) {
            // A null tag falls back to the default tag.
            this.tag = tag == null ? TAG : tag;
        }

        public void log(Object message, Object... args) {
            write(Log.DEBUG, tag, message, args);
        }
    }

    private static void write(int priority, String tag, Object message, Object... args) {
        // A Throwable is checked first, so any args given with it are ignored; a null exception
        // message prints as the word null through String.valueOf.
        if (message instanceof Throwable) {
            Throwable t = (Throwable) message;
            Log.println(priority, tag, String.valueOf(t.getMessage()) + "\n" + Log.getStackTraceString(t));
            return;
        }
        Log.println(priority, tag, format(message, args));
    }

    private static String format(Object message, Object... args) {
        String text = String.valueOf(message);
        // Without args the text is returned unformatted, so a lone percent sign in a plain message
        // cannot make String.format throw.
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            // Locale.US keeps number formatting the same whatever the device locale; String.format
            // ignores args beyond the format's specifiers, so format("a", 1) gives "a".
            return String.format(Locale.US, text, args);
        } catch (IllegalFormatException e) {
            // When the text and args do not match, as in format("count %d", "x"), the text is kept
            // as is and each arg is appended after a space, giving "count %d x".
            StringBuilder sb = new StringBuilder(text);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
