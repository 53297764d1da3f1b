package random.core;

import java.util.Random;

/** A RandomSource that draws every number from the {@link Random} that getRandom gives. */
public abstract class AbstractRandom extends RandomSource {

    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntUntil(int until) {
        return getRandom().nextInt(until);
    }
}
