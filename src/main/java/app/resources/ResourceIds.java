package app.resources;

/**
 * These are compile-time constants, copied into calling classes. Changing one requires recompiling
 * those callers.
 */
public final class ResourceIds
{
   public static final int FIRST_ID = 0x7F090002;
   public static final int SECOND_ID = 0x7F090029;
   public static final int THIRD_ID = 0x7F090035;
}
