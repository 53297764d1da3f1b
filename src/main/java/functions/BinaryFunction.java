package functions;

/**
 * A function of two arguments, as a type: the getters that extend it declare their own call.
 *
 * @param <P1> the first argument type
 * @param <P2> the second argument type
 * @param <R> the result type
 */
public interface BinaryFunction<P1, P2, R> {
}
