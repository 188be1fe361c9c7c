/*
 * Exposes one shared instance whose defaultRandom builds a new ThreadLocalRandomProvider on every
 * call, so no two callers share a provider object.
 */
package platform;

import random.RandomSource;
import random.ThreadLocalRandomProvider;

/**
 * What this platform supplies: a random source with one generator per thread.
 */
public class PlatformSupport {
    public static final PlatformSupport IMPLEMENTATION = new PlatformSupport();

    public RandomSource defaultRandom() {
        return new ThreadLocalRandomProvider();
    }
}
