/*
 * Immutable value describing one session: its id, the id of the first session, an index and a
 * start timestamp. All four fields take part in equals, hashCode and toString, so instances
 * compare by value and can serve as map keys.
 */
package app.session;

import runtime.RuntimeChecks;

/**
 * A container for session details.
 *
 */

public final class SessionDetails {
    private final String sessionId;
    private final String firstSessionId;
    private final int sessionIndex;
    private final long sessionStartTimestampUs;

    /**
     * Both ids pass through checkNotNullParameter before being stored, and hashCode calls hashCode
     * on each of them without a null check.
     */
    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        RuntimeChecks.checkNotNullParameter(sessionId, "sessionId");
        RuntimeChecks.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    public final String getFirstSessionId() {
        return this.firstSessionId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getSessionIndex() {
        return this.sessionIndex;
    }

    public final long getSessionStartTimestampUs() {
        return this.sessionStartTimestampUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionDetails)) {
            return false;
        }
        SessionDetails other = (SessionDetails) o;

        if (!RuntimeChecks.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.firstSessionId, other.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != other.sessionIndex) {
            return false;
        }
        if (this.sessionStartTimestampUs != other.sessionStartTimestampUs) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = sessionId.hashCode();
        result = result * 31 + firstSessionId.hashCode();
        result = result * 31 + Integer.hashCode(sessionIndex);
        // Long.hashCode folds the 64-bit timestamp into an int by XORing its high and low halves.
        // For example, a timestamp of 1 contributes 1.
        result = result * 31 + Long.hashCode(sessionStartTimestampUs);
        return result;
    }

    @Override
    public String toString() {
        return "SessionDetails(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId
                + ", sessionIndex=" + sessionIndex + ", sessionStartTimestampUs=" + sessionStartTimestampUs + ")";
    }
}
