package app.navigation3

/**
 * Receives each value an [Observable] hands on (its current value on registering, then every change).
 */
interface Observer {
    fun onChanged(value: Any?)
}
