/*
 * Abstract int source whose shared instance comes from
 * PlatformSupport.IMPLEMENTATION.defaultRandom() when the class initialises. DEFAULT is a
 * serializable wrapper that forwards each call to that shared instance.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.PlatformSupport;

public abstract class RandomSource
{
   public static final DefaultRandom DEFAULT = new DefaultRandom(null);
   private static final RandomSource instance = PlatformSupport.IMPLEMENTATION.defaultRandom();

   public static final RandomSource getInstance()
   {
      return instance;
   }

   public abstract int nextInt();

   public abstract int nextInt(int bound);

   public static final class DefaultRandom extends RandomSource implements Serializable
   {
      private DefaultRandom()
      {
      }

      public DefaultRandom(DefaultConstructorMarker marker)
      {
         this();
      }

      @Override
      public int nextInt()
      {
         // Forwards instead of generating, so DEFAULT's results depend entirely on the instance
         // the platform supplied.
         return getInstance().nextInt();
      }

      @Override
      public int nextInt(int bound)
      {
         return getInstance().nextInt(bound);
      }
   }
}
