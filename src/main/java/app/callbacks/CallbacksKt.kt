/*
 * Adapts an EmptyCallback or a ResultCallback into an ObjectCallback, so the caller also receives
 * response headers through a lambda. Errors and no-connection pass straight through. Body outcomes
 * map onto the wrapped callback's success hooks. Because the result is an ObjectCallback, conflict
 * errors also deliver their headers.
 */
package app.callbacks

import app.core.error.ApiError

/**
 * Whether a body is present is ignored; onEmpty and onBody both end in onSuccess.
 */
fun EmptyCallback.toHeaderCallback(handleHeader: (Map<String, List<String>>) -> Unit) = object: ObjectCallback() {

    override fun onHeaders(header: Map<String, List<String>>) =
        handleHeader(header)

    override fun onError(error: ApiError) =
        this@toHeaderCallback.onError(error)

    override fun onNoConnection() =
        this@toHeaderCallback.onNoConnection()

    override fun onEmpty() =
        this@toHeaderCallback.onSuccess()

    override fun onBody(body: Any) =
        this@toHeaderCallback.onSuccess()
}

/**
 * On this path an empty body becomes unexpectedEmpty, not emptyResponse. The header lambda runs
 * before onValue, and the body cast to T is unchecked.
 */
fun <T> ResultCallback<T>.toResultHeaderCallback(handleHeader: (Map<String, List<String>>) -> Unit) = object: ObjectCallback() {

    override fun onHeaders(header: Map<String, List<String>>) =
        handleHeader(header)

    override fun onError(error: ApiError) =
        this@toResultHeaderCallback.onError(error)

    override fun onNoConnection() =
        this@toResultHeaderCallback.onNoConnection()

    override fun onEmpty() =
        this@toResultHeaderCallback.onError(ApiError.factory.unexpectedEmpty())

    override fun onBody(body: Any) =
        this@toResultHeaderCallback.onValue(body as T)
}
