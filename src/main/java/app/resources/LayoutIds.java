/*
 * Holds one int constant, VIEW_ID, that other code reads by name.
 */
package app.resources;

public final class LayoutIds
{
   public static final int VIEW_ID = 0x7F0F0004;
}
