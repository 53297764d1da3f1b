/*
 * Builds an immutable session message: set fields on a Builder from newBuilder(), then build()
 * copies them into a new TraceProto.
 */
package proto;

/** The message that carries one performance session: its id and, when set, its event type. */
public final class TraceProto {

    private final String sessionId;
    private final TraceEventType eventType;

    /**
     * Values are read once here, so later changes to the builder don't touch a built message; any
     * field never set stays null.
     */
    private TraceProto(Builder builder) {
        this.sessionId = builder.sessionId;
        this.eventType = builder.eventType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String sessionId;
        private TraceEventType eventType;

        private Builder() {}

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setEventType(TraceEventType eventType) {
            this.eventType = eventType;
            return this;
        }

        public TraceProto build() {
            return new TraceProto(this);
        }
    }
}
