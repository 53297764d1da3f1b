package mj;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends lj.a_2 {
    @Override
    public Random d() {
        // Each calling thread gets its own generator, with no shared state between threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
