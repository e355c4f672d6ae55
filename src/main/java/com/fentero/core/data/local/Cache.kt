package com.fentero.core.data.local

import app.result.None
import app.result.Option
import app.result.Some
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds a single value until it is [invalidate]d and publishes each change
 * through [asFlow].
 *
 * Reading with [get] while no value is held throws [UninitializedCacheException].
 */
open class Cache<T : Any>(value: T? = null) {
    /**
     * Thrown by [get] when no value is held.
     */
    @Suppress("SerialVersionUIDInSerializableClass")
    class UninitializedCacheException : RuntimeException()

    private var value: T? = value
    private val cacheFlow = MutableStateFlow<Option<T>>(if (value != null) Some(value) else None)

    /**
     * Provides the cache's changes as a flow.
     *
     * An empty value is emitted when the cache is invalidated.
     */
    fun asFlow() = cacheFlow.asStateFlow()

    /**
     * Returns [value]
     *
     * @throws [UninitializedCacheException] when no value is held.
     */
    fun get() : T =
        value ?: throw UninitializedCacheException()

    /**
     * Never throws; use instead of get when the cache may be empty.
     */
    fun getOrNull() : T? = value

    /**
     * Sets [value] to `null` and emits an empty value.
     */
    fun invalidate() {
        // Cleared before emitting, so a collector reading the cache on this emission already finds
        // it empty.
        value = null
        cacheFlow.value = None
    }

    open fun set(value: T) {
        // Stored before emitting, so readers reacting to the emission see the new value.
        this.value = value
        cacheFlow.value = Some(value)
    }

    override fun toString() : String = "Cache(value = $value)"
}
