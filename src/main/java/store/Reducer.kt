package store

/**
 * One step of an MVI screen: makes the new view state from the old one. The tree names it
 * `lk.Reducer`, `mvi.Reducer` and `reducer.ViewStateReducer`.
 */
abstract class Reducer<S> {
    abstract fun reduce(oldState: S): S
}

/** Runs [reducer] on the store's current state. */
suspend fun <S> StateStore<S>.dispatch(reducer: Reducer<S>) = update { reducer.reduce(it) }
