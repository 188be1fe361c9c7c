package l2;

/**
 * Where events are sent.
 */
public abstract class p_2 {
}
