/*
 * Invalidates every cache it was given, in list order, with one call.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache

class CacheManager(private val cacheList: List<Cache<*>>) {

    fun invalidateAll() {
        cacheList.forEach(Cache<*>::invalidate)
    }
}
