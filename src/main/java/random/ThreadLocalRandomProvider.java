/*
 * Hands out the Random held by this provider's own RandomStorage instance.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider
{
   private final RandomStorage storage = new RandomStorage();

   @Override
   public Random getRandom()
   {
      return this.storage.get();
   }
}
