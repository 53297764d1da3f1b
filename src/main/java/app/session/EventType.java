package app.session;

/** The kind of a session event. */
public enum EventType {
    SESSION_START
}
