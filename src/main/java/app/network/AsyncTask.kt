package app.network

import app.callbacks.ApiCallback
import app.callbacks.ResultCallback
import app.core.error.CallResult

/**
 * A remote call that can be handed a callback or awaited inside a coroutine. enqueue and returnTo
 * are the names other callers use for setCallback, and await the name for awaitResult.
 */
interface AsyncTask<T> {
    suspend fun awaitResult(): CallResult<T>

    fun cancel()

    fun setCallback(callback: ApiCallback)

    fun enqueue(callback: ApiCallback) = setCallback(callback)

    fun returnTo(callback: ApiCallback) = setCallback(callback)

    /**
     * The typed forms let a callback built by mapValue take its input type from the call; a
     * ResultCallback only hears of a body that is there.
     */
    fun setCallback(callback: ResultCallback<in T & Any>) = setCallback(callback as ApiCallback)

    fun enqueue(callback: ResultCallback<in T & Any>) = setCallback(callback as ApiCallback)

    fun returnTo(callback: ResultCallback<in T & Any>) = setCallback(callback as ApiCallback)

    suspend fun await(): CallResult<T> = awaitResult()
}
