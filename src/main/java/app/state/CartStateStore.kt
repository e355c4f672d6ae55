/*
 * Keeps the latest cart Event in a StateFlow starting at None; a collector in the given scope
 * forwards each new value to listeners still alive in a weak registry, and addListener delivers
 * the current value at once.
 */
package app.state

import app.navigation3.WeakReferenceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CartStateStore(
    coroutineScope: CoroutineScope,
    private val logger: ((String) -> Unit)? = null
) {
    data object None : Event

    private val state = MutableStateFlow<Event>(None)
    private val listeners = WeakReferenceRegistry()

    init {
        coroutineScope.launch {
            state.collect { event ->
                listeners.getLiveValues().forEach { listener ->
                    (listener as CartListener).onEvent(event)
                }
            }
        }
    }

    /**
     * An event equal to the current one is not redelivered, since StateFlow skips equal values.
     */
    fun publish(event: Event) {
        logger?.invoke(event.toString())
        state.value = event
    }

    fun addListener(listener: CartListener) {
        listeners.addWeak(listener)
        listener.onEvent(state.value)
    }

    fun removeListener(listener: CartListener) {
        listeners.removeValue(listener)
    }
}
