package random.core;

import java.util.Random;

/** Holds one {@link Random} for each thread that asks. */
final class PlatformRandomHolder extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
