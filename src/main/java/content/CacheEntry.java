package content;

/**
 * A value kept in the memory cache.
 */
public class CacheEntry {
}
