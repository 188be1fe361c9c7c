/*
 * A ThreadLocal that creates a new Random the first time each thread calls get, and then hands
 * that thread the same generator on every later call.
 */
package random;

import java.util.Random;

/**
 * One generator per thread.
 */
final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
