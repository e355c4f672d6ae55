/*
 * Callback that yields one typed value from the response body; a null body becomes an
 * emptyResponse error. map, also and mapValue each return a new wrapper that forwards to this
 * callback, so calls can be chained. EmptyResultCallback ignores every outcome.
 */
package app.callbacks

import app.core.error.ApiError
import retrofit2.Response

abstract class ResultCallback<T>: ApiCallback() {

    abstract fun onValue(value: T)

    override fun onResponse(response: Response<Any>) {
        val body = response.body()
        if (body != null) {
            // Unchecked cast, so a body of the wrong type fails only where the value is used.
            onValue(body as T)
        } else {
            onError(ApiError.factory.emptyResponse())
        }
    }

    /**
     * Runs func for its side effect and passes the same value on unchanged.
     */
    fun map(func: (T) -> Unit): ResultCallback<T> = mapValue<T> { o ->
        func(o)
        o
    }

    /**
     * For each outcome, this callback is called first and the given one second.
     */
    fun also(callback: ResultCallback<T>): ResultCallback<T> = object: ResultCallback<T>() {

        override fun onError(error: ApiError) {
            this@ResultCallback.onError(error)
            callback.onError(error)
        }

        override fun onNoConnection() {
            this@ResultCallback.onNoConnection()
            callback.onNoConnection()
        }

        override fun onValue(value: T) {
            this@ResultCallback.onValue(value)
            callback.onValue(value)
        }
    }

    /**
     * Conversion runs inward: the returned callback takes R and hands func(value) to this one, so
     * mapValue<String> { it.length } on a ResultCallback<Int> turns "abc" into onValue(3).
     */
    fun <R> mapValue(func: (R) -> T): ResultCallback<R> = object: ResultCallback<R>() {

        override fun onError(error: ApiError) =
            this@ResultCallback.onError(error)

        override fun onNoConnection() =
            this@ResultCallback.onNoConnection()

        override fun onValue(value: R) =
            this@ResultCallback.onValue(func(value))
    }

    open class EmptyResultCallback<T>: ResultCallback<T>() {

        override fun onError(error: ApiError) { }

        override fun onNoConnection() { }

        override fun onValue(value: T) { }
    }
}
