/*
 * Checks Cache: get on an empty cache throws, set stores a value and publishes Some, invalidate
 * empties it and publishes None, and a cache created with a value publishes it at once.
 */
package com.fentero.core.data.local

import app.result.None
import app.result.Some
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CacheTest {

    @Test(expected = Cache.UninitializedCacheException::class)
    fun getOnAnEmptyCacheThrows() {
        Cache<String>().get()
    }

    @Test
    fun setStoresTheValueAndPublishesSome() {
        val cache = Cache<String>()
        // asFlow exposes a current value, None until something is set.
        assertEquals(None, cache.asFlow().value)

        cache.set("member")

        assertEquals("member", cache.get())
        assertEquals(Some("member"), cache.asFlow().value)
    }

    @Test
    fun invalidateEmptiesTheCacheAndPublishesNone() {
        val cache = Cache("balance")

        cache.invalidate()

        assertNull(cache.getOrNull())
        assertEquals(None, cache.asFlow().value)
    }

    @Test
    fun aCacheMadeWithAValuePublishesItAtOnce() {
        assertEquals(Some("balance"), Cache("balance").asFlow().value)
    }
}
