/*
 * Reports refreshing while any flag in the list is true; an empty list reports false.
 */
package app.updates

import kotlinx.coroutines.flow.FlowCollector

class RefreshingUpdater(private val updateIsRefreshing: (Boolean) -> Unit) :
    FlowCollector<List<Boolean>> {
    override suspend fun emit(value: List<Boolean>) = update(value)
    private fun update(list: List<Boolean>) {
        updateIsRefreshing(list.any { it })
    }
}
