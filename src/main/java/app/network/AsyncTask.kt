package app.network

import app.callbacks.Callback2
import app.core.error.CallResult

/**
 * A remote call that can be handed a callback or awaited inside a coroutine. enqueue and returnTo
 * are the names other callers use for setCallback, and await the name for awaitResult.
 */
interface AsyncTask<T> {
    suspend fun awaitResult(): CallResult<T>

    fun cancel()

    fun setCallback(callback: Callback2)

    fun enqueue(callback: Callback2) = setCallback(callback)

    fun returnTo(callback: Callback2) = setCallback(callback)

    suspend fun await(): CallResult<T> = awaitResult()
}
