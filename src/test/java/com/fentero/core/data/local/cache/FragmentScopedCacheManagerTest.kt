/*
 * Checks FragmentScopedCacheManager, which keeps caches by key for fragment scopes: a cache stays
 * while any scope still refers to it, getCache after the last removal hands back a fresh empty
 * cache, and saveCaches holds caches through scope removal until restoreCaches.
 */
package com.fentero.core.data.local.cache

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentScopedCacheManagerTest {

    class FirstScreen : Fragment()
    class SecondScreen : Fragment()

    private val manager = FragmentScopedCacheManager()

    @Test
    fun cacheLivesUntilItsLastScopeIsRemoved() {
        val first = FirstScreen()
        val second = SecondScreen()
        val cache = manager.createCache(first, KEY, "address")
        /**
         * A cache already exists for KEY, so getOrCreateCache from another scope returns it and
         * ignores the new value.
         */
        assertSame(cache, manager.getOrCreateCache(second, KEY, "ignored"))
        assertEquals("address", cache.get())

        manager.removeScope(first)
        assertSame(cache, manager.getCache<String>(second, KEY))

        manager.removeScope(second)
        /**
         * Removing the same scope a second time does not throw.
         */
        manager.removeScope(second)
        /**
         * With no scope left the old cache is dropped, and getCache makes a new empty one rather
         * than returning null.
         */
        val fresh = manager.getCache<String>(second, KEY)
        assertNotSame(cache, fresh)
        assertNull(fresh.getOrNull())
    }

    @Test
    fun createCacheOverridesButGetOrCreateKeepsTheValue() {
        val scope = FirstScreen()
        manager.createCache(scope, KEY, "old")

        assertEquals("old", manager.getOrCreateCache(scope, KEY, "new").get())
        // createCache replaces the existing value, unlike getOrCreateCache above.
        assertEquals("new", manager.createCache(scope, KEY, "new").get())
    }

    @Test
    fun savedCachesSurviveScopeRemovalUntilRestored() {
        val scope = FirstScreen()
        val cache = manager.createCache(scope, KEY, "payment")

        manager.saveCaches()
        manager.removeScope(scope)
        assertSame(cache, manager.getCache<String>(scope, KEY))

        manager.restoreCaches()
        manager.removeScope(scope)
        manager.removeScope(scope)
        assertNull(manager.getCache<String>(scope, KEY).getOrNull())
    }

    private companion object {
        const val KEY = FragmentScopedCacheManagerKeys.ADDRESS_LIST_CACHE_KEY
    }
}
