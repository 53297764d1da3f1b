package functions;

/**
 * A function of one argument, as a type: the getters that extend it declare their own call.
 *
 * @param <P> the argument type
 * @param <R> the result type
 */
public interface UnaryFunction<P, R> {
}
