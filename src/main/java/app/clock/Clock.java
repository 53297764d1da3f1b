package app.clock;

/** A source of the current time, in one unit for all of a request's metrics. */
public interface Clock {

    long now();
}
