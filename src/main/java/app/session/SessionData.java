package app.session;

/** The session part of a session event; SessionEvent compares and prints it as a whole. */
public final class SessionData {
}
