/*
 * Defines the callback protocol for API requests, which has three outcomes: a response, an error
 * or no connection. toCallback wraps any subtype as a Retrofit Callback<T>. Transport failures are
 * sorted by exception type. Unsuccessful HTTP responses are sorted by the ApiError built from the
 * raw response. Each case then goes to one of the abstract handlers. The EmptyCallback,
 * ObjectCallback and ResultCallback subtypes turn onResponse into their own typed hooks.
 */
package app.callbacks

import app.core.error.ApiError
import app.network2.AuthErrorInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.logging.Logger
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException

sealed class ApiCallback {

    abstract fun onResponse(response: Response<Any>)

    abstract fun onError(error: ApiError)

    abstract fun onNoConnection()

    /**
     * Adapts this callback to a Retrofit Callback. Each outcome goes to at most one handler, and some server
     * errors go to none.
     */
    fun <T> toCallback() = object : Callback<T> {

        override fun onFailure(call: Call<T>, throwable: Throwable) {
            // ConnectException and EOFException are IOException subtypes, so they must be matched
            // before the general IOException branch; otherwise they would become generic 500
            // errors.
            when (throwable) {
                is ConnectException -> onNoConnection()
                is EOFException -> {
                    Logger.warn(call.request().method + " " +
                        call.request().url + " - " + throwable)
                    // An EmptyCallback expects no body, so an end-of-stream read counts as success
                    // for it.
                    if (this@ApiCallback is EmptyCallback) this@ApiCallback.onSuccess()
                    else onError(ApiError(500, 0))
                }
                is IOException ->
                    if (throwable.message == "Canceled") onError(ApiError.factory.canceled())
                    else {
                        // Cancellation is detected only by the exact message "Canceled"; any other
                        // IOException is logged and reported as ApiError(500, 0).
                        Logger.error(throwable)
                        onError(ApiError(500, 0))
                    }
                else -> {
                    Logger.error(throwable)
                    onError(ApiError(500, 0))
                }
            }
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A response for which isSuccessful is false never reaches onResponse; it is turned into an
            // ApiError instead.
            if (response.isSuccessful) {
                // The cast is unchecked, so subtypes must cast the body themselves.
                this@ApiCallback.onResponse(response as Response<Any>)
            } else {
                val error = ApiError.factory.fromRawResponse(response)
                when {
                    // An ObjectCallback gets the response headers through onHeaders before
                    // onError, so it can read them alongside the conflict.
                    error.isConflict -> {
                        (this@ApiCallback as? ObjectCallback)?.onHeaders(response.headers().toMultimap())
                        onError(error)
                    }
                    // Because && binds tighter than ||, this stays silent when the error is
                    // unauthorized and the interceptor requires auth for the call, and also for
                    // every upgrade-required error.
                    error.isUnauthorized && AuthErrorInterceptor.requiresAuthForCall(call) ||
                        error.isUpgradeRequired -> {
                        // Not reported to the callback
                    }
                    else -> onError(error)
                }
            }
        }
    }

    companion object
}
