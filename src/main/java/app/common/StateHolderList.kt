package app.common

/**
 * Groups state holders so that all of them can be reset at the same time.
 */
class StateHolderList(private val stateHolders: List<StateHolder<*>>) {
    /**
     * Holders are reset one at a time in list order, not all at once.
     */
    fun resetAll() {
        stateHolders.forEach(StateHolder<*>::reset)
    }
}
