package com.fentero.core.data.local

import gu.h_2
import gu.o0_2
import app.result.e_2
import app.result.m_2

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
    private val cacheFlow = o0_2.a(e_2.b)

    /**
     * Provides the cache's changes as a flow.
     *
     * An empty value is emitted when the cache is invalidated.
     */
    fun asFlow() = h_2.b(cacheFlow)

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
        cacheFlow.a(e_2.b)
    }

    open fun set(value: T) {
        // Stored before emitting, so readers reacting to the emission see the new value.
        this.value = value
        cacheFlow.a(m_2(value))
    }

    override fun toString() : String = "Cache(value = $value)"
}
