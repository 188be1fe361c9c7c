package l2;

/**
 * An event as it is stored.
 */
public abstract class i_2 {
}
