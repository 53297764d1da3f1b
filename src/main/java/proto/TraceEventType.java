package proto;

/** What a session's trace collects besides its id. */
public enum TraceEventType {
    GAUGES_AND_SYSTEM_EVENTS
}
