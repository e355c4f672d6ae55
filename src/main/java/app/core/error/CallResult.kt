package app.core.error

/**
 * The outcome of a network call. It can be inspected to determine whether or not the call was
 * successful.
 */
sealed class CallResult<out T> {

    /** The call completed successfully with the given [value]. */
    data class Success<out T>(val value: T?) : CallResult<T>()

    /**
     * A generic error condition was encountered.
     * The attached [ApiError] might provide more details.
     */
    data class ServiceError(val error: ApiError) : CallResult<Nothing>()

    /**
     * An error condition that has already been handled was encountered.
     * The attached [ApiError] might provide more details.
     */
    data class HandledError(val error: ApiError) : CallResult<Nothing>()

    /** The call could not complete because the network is not available. */
    data object NetworkUnavailable : CallResult<Nothing>()

    /** The call was canceled while in progress and did not complete. */
    data object Canceled : CallResult<Nothing>()

    /** The call finished with an empty response. */
    data object Empty : CallResult<Nothing>()

    /**
     * Maps this [CallResult] to another [CallResult] by running the specified [map] against all
     * success values and returns this result unchanged if it was not a success.
     */
    inline fun <R> map(map: (T?) -> CallResult<R>): CallResult<R> {
        /**
         * Results that are not a success pass through. ServiceError and HandledError are rebuilt
         * as equal copies, and the rest are returned as they are.
         */
        return when (this) {
            is Empty -> {
                this
            }
            is Success -> {
                // map may receive null. Whatever it returns replaces this result, and that can
                // include a failure.
                map.invoke(value)
            }
            is Canceled -> {
                this
            }
            is ServiceError -> {
                ServiceError(error)
            }
            is HandledError -> {
                HandledError(error)
            }
            is NetworkUnavailable -> {
                this
            }
        }
    }

    companion object
}
