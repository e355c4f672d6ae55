/*
 * Keeps keyed caches alive while fragments use them. Each lookup counts the calling fragment's
 * class as a scope on the cache for that key. removeScope drops one count per cache and deletes
 * caches left without scopes. saveCaches pauses that whole removal until restoreCaches.
 */
package com.fentero.core.data.local.cache

import androidx.fragment.app.Fragment

import com.fentero.core.data.local.Cache

/**
 * Allows for storage of cached data to be scoped to fragment instances.
 */
class FragmentScopedCacheManager {

    private val caches: MutableMap<String, FragmentScopedCache<*>> = LinkedHashMap()
    /**
     * While this is false, removeScope changes nothing, not even the counts.
     */
    private var canDestroyCaches = true

    fun <T : Any> createCache(
        scope: Fragment,
        key: String,
        defaultValue: T?
    ): Cache<T> {
        // Passes override true, so a non-null default replaces whatever the cache already holds.
        return getOrCreateCache(scope, key, defaultValue, true)
    }

    fun <T : Any> getCache(
        scope: Fragment,
        key: String
    ): Cache<T> {
        // No default is given, so a newly created cache is never set here.
        return getOrCreateCache(scope, key)
    }

    fun <T : Any> getOrCreateCache(
        scope: Fragment,
        key: String,
        defaultValue: T?
    ): Cache<T> {
        return getOrCreateCache(scope, key, defaultValue, false)
    }

    fun removeScope(scope: Fragment) {
        if (canDestroyCaches) {
            // remove the scope from all the caches
            caches.values.forEach { cache -> cache.removeScope(scope) }

            // remove any caches that are now empty
            caches
                .filter { entry -> entry.value.canDestroy() }
                .keys
                .forEach { key -> caches.remove(key) }
        }
    }

    fun restoreCaches() {
        canDestroyCaches = true
    }

    fun saveCaches() {
        canDestroyCaches = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getOrCreateCache(
        scope: Fragment,
        key: String,
        defaultValue: T? = null,
        overrideValue: Boolean = false
    ): Cache<T> {
        if (!caches.containsKey(key)) {
            caches[key] = FragmentScopedCache<T>()
        }
        val cache = caches[key] as FragmentScopedCache<T>
        // Every lookup adds a count, even for an existing cache, so repeated lookups need as many
        // removeScope calls before the cache can be dropped.
        cache.addScope(scope)

        // if there is no attached data, add the default to the cache
        // if we want to override it regardless, do that
        if (defaultValue != null && (cache.getOrNull() == null || overrideValue)) {
            cache.set(defaultValue)
        }
        return cache
    }

    class FragmentScopedCache<T : Any> : Cache<T>() {

        /**
         * Counts are kept per fragment class, not per instance, so two instances of one class
         * share a count.
         */
        private val scopes: MutableMap<Class<out Fragment>, Int> = LinkedHashMap()

        fun addScope(fragment: Fragment) {
            val scopeCount = scopes[fragment::class.java] ?: 0
            scopes[fragment::class.java] = scopeCount + 1
        }

        fun canDestroy(): Boolean = scopes.isEmpty()

        fun removeScope(fragment: Fragment) {
            val scopeCount = scopes[fragment::class.java] ?: 0
            // Count 2 becomes 1, while count 1, or a class never added (0), removes the entry.
            if (scopeCount - 1 <= 0) {
                scopes.remove(fragment::class.java)
            } else {
                scopes[fragment::class.java] = scopeCount - 1
            }
        }
    }
}
