package functions;

/**
 * A function of no argument, as a type: the getters that extend it declare their own call.
 *
 * @param <R> the result type
 */
public interface Producer<R> {
}
