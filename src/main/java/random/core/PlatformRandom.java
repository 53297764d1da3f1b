package random.core;

import runtime.RuntimeChecks;

import java.util.Random;

/**
 * Random number generator backed by the {@link Random} instance supplied by its holder.
 */
public final class PlatformRandom extends AbstractRandom {
    /**
     * Each instance owns a holder, and getRandom reads it on every call instead of caching the
     * result.
     */
    private final PlatformRandomHolder randomHolder = new PlatformRandomHolder();
    @Override
    public Random getRandom() {
        Random random = randomHolder.get();
        RuntimeChecks.checkNotNullValue(random, "get(...)");
        return random;
    }
}
