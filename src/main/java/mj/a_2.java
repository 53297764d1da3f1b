/*
 * Supplies AbstractRandom with the calling thread's own ThreadLocalRandom instance.
 */
package mj;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends random.core.AbstractRandom {
    @Override
    public Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
