package functional;

import functions.BinaryFunction;

/**
 * Combines {@link BinaryFunction} and {@link ValueHolder} with a single getter
 * and exposes a {@link Builder}.
 *
 * @param <D> The type of the first argument
 * @param <E> The type of the second argument
 * @param <V> The type of value which will be returned
 * @see BinaryFunction
 * @see ValueHolder
 */


public interface BinaryGetter<D, E, V> extends ValueHolder<V>, BinaryFunction<D, E, V> {

    /**
     * @return the {@link Builder} of this getter
     */
    Builder<D, E, V> builder();

    /**
     * The single getter this type adds. It takes both arguments in order.
     */
    V get(D first, E second);

    /**
     * Invocable and also applies the same two argument types as the getter.
     */
    interface Builder<D, E, V> extends Invocable, BinaryFunction<D, E, V> {
    }

}
