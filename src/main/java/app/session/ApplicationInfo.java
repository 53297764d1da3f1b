package app.session;

/** The application part of a session event; SessionEvent compares and prints it as a whole. */
public final class ApplicationInfo {
}
