package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache

/**
 * Use this to register caches which you'd like to manually invalidate.
 *
 * Important note: This class allows you to define the caches which you'd like to manually
 * invalidate, but the actual invalidation must be triggered by calling [CacheManager.invalidateAll]
 */
class CacheManager(private val cacheList: List<Cache<*>>) {

    /**
     * Invalidates each registered cache in list order; with an empty list this does nothing.
     */
    fun invalidateAll() {
        cacheList.forEach(Cache<*>::invalidate)
    }
}
