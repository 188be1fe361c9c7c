/*
 * Covers four small helpers, each used directly. The first is the random source, with one
 * generator per thread. The second is the shared memory cache, which keeps the twenty most
 * recently used entries. The third is the name of the events database, built from a supplied
 * context. The fourth is ThemeOverlayHelper, which wraps a context in a material theme overlay
 * only when the attributes ask for one, and never wraps an already themed context twice.
 */
package library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import app.storage.DatabaseNameFactory;
import cache.MemoryCache;
import content.CacheEntry;
import quanovex.biz.numberspuzzle.R;
import random.RandomSource;
import random.ThreadLocalRandomProvider;
import ui.theme.ThemeOverlayHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The small library parts: random source, memory cache, database name and themed context.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void randomNumbersAreInRangeWithAGeneratorPerThread() throws Exception {
        // Two hundred draws from each entry point must stay within [0, bound).
        for (int i = 0; i < 200; i++) {
            int n = RandomSource.DEFAULT.nextInt(6);
            assertTrue(n >= 0 && n < 6);
            assertTrue(RandomSource.getInstance().nextInt(3) < 3);
        }
        // getInstance returns the thread-local provider. Within one thread it hands back the same
        // Random each time, and a new thread gets its own.
        ThreadLocalRandomProvider provider = (ThreadLocalRandomProvider) RandomSource.getInstance();
        Random mine = provider.getRandom();
        assertSame(mine, provider.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(provider.getRandom()));
        thread.start();
        thread.join();
        assertNotSame(mine, other.get());
    }

    @Test
    public void theCacheKeepsTheTwentyMostRecentlyUsed() {
        // MemoryCache is a shared instance, so entries left by other code are not cleared here.
        MemoryCache cache = MemoryCache.getInstance();
        CacheEntry first = new CacheEntry();
        cache.put("key0", first);
        // A null key is not kept: get(null) returns null, and the null entry takes no room among
        // the twenty.
        cache.put(null, new CacheEntry());
        assertNull(cache.get(null));
        // Keys key0 to key19 now fill all twenty places.
        for (int i = 1; i < 20; i++) {
            cache.put("key" + i, new CacheEntry());
        }
        // This read makes key0 the most recently used, so when key20 is added the least recent
        // entry, key1, is the one evicted.
        assertSame(first, cache.get("key0"));
        cache.put("key20", new CacheEntry());
        assertSame(first, cache.get("key0"));
        assertNull(cache.get("key1"));
    }

    @Test
    public void theDatabaseNameIsThatOfTheProvidersContext() {
        // The supplier's context decides the name, and DatabaseNameFactory reads it only when
        // get() is called.
        assertEquals("quanovex.biz.numberspuzzle.events.db", DatabaseNameFactory.create(() -> app).get());
    }

    @Test
    public void aThemedContextWrapsTheOverlayAndTheThemeOnTop() {
        Context base = new ContextThemeWrapper(app, android.R.style.Theme_DeviceDefault);
        AttributeSet none = Robolectric.buildAttributeSet().build();
        // With neither attribute set, the same context comes back unwrapped.
        assertSame(base, ThemeOverlayHelper.createThemedContext(base, none, 0, 0));

        // The overlay attribute and the theme attribute together make createThemedContext return a
        // ContextThemeWrapper that carries the overlay's style id.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents")
                .addAttribute(android.R.attr.theme, "@style/AppTheme")
                .build();
        Context themed = ThemeOverlayHelper.createThemedContext(base, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents, ((ContextThemeWrapper) themed).getThemeResId());
        TypedValue primary = new TypedValue();
        // colorPrimary does not resolve in the device default theme but does resolve in the
        // wrapped one, which shows the overlay's values were applied on top.
        assertFalse(base.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true));
        assertTrue(themed.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true));
        assertEquals(0xFF3F51B5, primary.data);

        // A context that already carries the overlay is returned as it is, so repeated calls never
        // stack wrappers.
        assertSame(themed, ThemeOverlayHelper.createThemedContext(themed, attrs, 0, 0));
    }
}
