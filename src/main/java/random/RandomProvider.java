/*
 * Sends both nextInt calls to whatever Random getRandom returns at the moment of the call, so
 * subclasses alone decide which generator is used.
 */
package random;

import java.util.Random;

/**
 * A random source whose numbers come from the generator that getRandom hands out.
 */
public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int bound) {
        // Random.nextInt(bound) throws IllegalArgumentException when bound is zero or less;
        // otherwise the result lies from 0 to bound minus 1, so bound 4 gives 0 to 3.
        return getRandom().nextInt(bound);
    }
}
