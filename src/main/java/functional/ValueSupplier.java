package functional;

import functions.Producer;

/**
 * Combines {@link Producer} and {@link ValueHolder} with a single getter.
 *
 * @see Producer
 * @see ValueHolder
 */


public interface ValueSupplier<V> extends ValueHolder<V>, Producer<V>{

    /**
     * The single getter this type adds. It takes no argument.
     */
    V get();
}
