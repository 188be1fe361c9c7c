/*
 * Exposes one public int constant that other classes read directly.
 */
package app.res;

public final class ResourceIds {

    public static final int resourceId = 2131165327;
}
