package app.navigation3

/**
 * Told of each value an [Observable] dispatches.
 */
interface Observer<T> {
    fun onChanged(value: T)
}
