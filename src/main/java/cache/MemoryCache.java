/*
 * Process-wide cache of CacheEntry objects keyed by string, reached through getInstance(). Null
 * keys are ignored on put and yield null on get.
 */
package cache;

import androidx.collection.LruCache;

import content.CacheEntry;

public class MemoryCache
{
   private static final MemoryCache INSTANCE;
   private final LruCache<String, CacheEntry> cache;

   static
   {
      INSTANCE = new MemoryCache();
   }

   MemoryCache()
   {
      // Maximum size is 20. With LruCache's default size of one per entry, this keeps at most 20
      // entries and evicts the least recently used.
      this.cache = new LruCache<>(20);
   }

   public CacheEntry get(String key)
   {
      return key == null ? null : this.cache.get(key);
   }

   public static MemoryCache getInstance()
   {
      return MemoryCache.INSTANCE;
   }

   public void put(String key, CacheEntry entry)
   {
      if(key == null)
      {
         return;
      }
      this.cache.put(key, entry);
   }
}
