/*
 * Callback for requests whose body is ignored: a successful response becomes onSuccess. andThen
 * adds an action before it, and errors pass through.
 */
package app.callbacks

import app.core.error.ApiError
import retrofit2.Response

abstract class EmptyCallback: ApiCallback() {

    abstract fun onSuccess()

    override fun onResponse(response: Response<Any>) {
        onSuccess()
    }

    fun andThen(func: () -> Unit): EmptyCallback = ChainedCallback(func, this)

    private class ChainedCallback(private val func: () -> Unit,
                                  private val callback: EmptyCallback): EmptyCallback() {
        override fun onError(error: ApiError) = callback.onError(error)

        override fun onNoConnection() = callback.onNoConnection()

        override fun onSuccess() {
            // If func throws, the wrapped onSuccess is never called.
            func()
            callback.onSuccess()
        }
    }
}
