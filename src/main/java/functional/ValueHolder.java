package functional;

/**
 * Something that holds a value of type V; the getters that extend it say how it is read.
 *
 * @param <V> the type of the value
 */
public interface ValueHolder<V> {
}
