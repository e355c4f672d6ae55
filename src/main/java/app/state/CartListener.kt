/*
 * A single-method callback, usable as a Kotlin lambda, that receives an Event.
 */
package app.state

fun interface CartListener {
    fun onEvent(event: Event)
}
