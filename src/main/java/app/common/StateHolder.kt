package app.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds a state in a mutable state flow that can be [reset] to its initial state.
 */
class StateHolder<T>(private val initialState: T) {
    val state = MutableStateFlow(initialState)

    /**
     * Setting the initial value again while already in that state emits nothing, because StateFlow
     * skips equal values.
     */
    fun reset() {
        state.value = initialState
    }

    fun asStateFlow(): StateFlow<T> = state.asStateFlow()

    fun update(stateChange: (T) -> T) {
        state.value = stateChange(state.value)
    }
}
