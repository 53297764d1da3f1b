/*
 * Immutable wrapper pairing an event type with session data and application info, each passed to
 * checkNotNullParameter at construction. Equality and hashing combine the three fields in the same
 * order, comparing the event type by reference and the other two through areEqual.
 */
package app.session;

import runtime.RuntimeChecks;

/**
 * A data class which wraps session information.
 *
 */

public final class SessionEvent {
    private final EventType eventType;
    private final SessionData sessionData;
    private final ApplicationInfo applicationInfo;

    public SessionEvent(EventType eventType, SessionData sessionData, ApplicationInfo applicationInfo) {
        RuntimeChecks.checkNotNullParameter(eventType, "eventType");
        RuntimeChecks.checkNotNullParameter(sessionData, "sessionData");
        RuntimeChecks.checkNotNullParameter(applicationInfo, "applicationInfo");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final ApplicationInfo getApplicationInfo() {
        return this.applicationInfo;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final SessionData getSessionData() {
        return this.sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionEvent)) {
            return false;
        }
        SessionEvent other = (SessionEvent) o;

        // Event types are compared with !=, that is, by identity, so two events are equal only
        // when they hold the same EventType object.
        if (this.eventType != other.eventType) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.sessionData, other.sessionData)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.applicationInfo, other.applicationInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fold order matches equals, and hashCode is called on each field directly because the
        // constructor checked all three for null.
        int result = eventType.hashCode();
        result = result * 31 + sessionData.hashCode();
        result = result * 31 + applicationInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SessionEvent(eventType=" + eventType + ", sessionData=" + sessionData
                + ", applicationInfo=" + applicationInfo + ")";
    }
}
