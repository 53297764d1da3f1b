package timing;

/** Gives the time marks a trace starts from. */
public class TraceBuilder {

    /** A mark taken now. */
    public Clock getTime() {
        return new Clock();
    }
}
