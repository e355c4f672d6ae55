package store

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds one screen's view state for a ViewModel (MVI store). The tree imports it as
 * `store.StateStore`, `statestore.StateStore`, `state.StateStore` and `lk.StateStore`.
 */
interface StateStore<S> {
    val value: S
    val flow: StateFlow<S>

    /** Replaces the state with what [reducer] makes of the current one. */
    suspend fun update(reducer: (S) -> S)

    /** [update] with the current state as the reducer's receiver (`setState { copy(...) }`). */
    suspend fun setState(reducer: S.() -> S) = update { it.reducer() }

    /** [update] under the name the digital ID card view model calls it by. */
    suspend fun reduce(reducer: (S) -> S) = update(reducer)
}
