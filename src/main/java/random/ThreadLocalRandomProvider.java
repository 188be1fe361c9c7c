package random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider
{
   private final RandomStorage storage = new RandomStorage();

   @Override
   public Random getRandom()
   {
      Object object = this.storage.get();
      // The cast fails at runtime if storage yields anything other than a Random.
      return (Random)object;
   }
}
