package functional;

import functions.UnaryFunction;

/**
 * Combines {@link UnaryFunction} and {@link ValueHolder} with a single getter.
 *
 * @param <T> The type of the argument
 * @param <V> The type of value which will be returned
 * @see UnaryFunction
 * @see ValueHolder
 */


public interface KeyedGetter<T, V> extends ValueHolder<V>, UnaryFunction<T, V> {

    /**
     * The single getter this type adds. It is looked up by one key.
     */
    V get(T key);
}
