package store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * [StateStore] over a MutableStateFlow; [viewModelScope] is the owner's scope, where callers
 * launch their updates.
 */
class StateStoreImpl<S>(
    initialState: S,
    val viewModelScope: CoroutineScope,
) : StateStore<S> {
    private val state = MutableStateFlow(initialState)

    override val value: S
        get() = state.value

    override val flow: StateFlow<S> = state.asStateFlow()

    override suspend fun update(reducer: (S) -> S) {
        state.update(reducer)
    }
}
