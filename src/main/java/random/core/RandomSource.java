/*
 * Defines an abstract source of random integers whose shared Default instance forwards each call
 * to one implementation object, created when the class is initialized, so every caller of Default
 * shares that single object.
 */
package random.core;

import java.io.Serializable;

/**
 * A generic source of random numbers.
 * <p>
 * {@link #Default} delegates to the platform implementation.
 */
public abstract class RandomSource {

    public static final DefaultRandom Default = new DefaultRandom();

    public static final class DefaultRandom extends RandomSource
            implements Serializable {

        private DefaultRandom() {
        }

        @Override
        public int nextInt() {
            return getImplementation().nextInt();
        }

        @Override
        public int nextIntUntil(int until) {
            return getImplementation().nextIntUntil(until);
        }
    }


    public abstract int nextInt();
    public abstract int nextIntUntil(int until);

    /**
     * Initialized after Default in textual order; Default reads it only when its methods are
     * called, not when it is constructed.
     */
    private static final RandomSource implementation = new mj.a_2();
    public static final RandomSource getImplementation() {
        return implementation;
    }

}
