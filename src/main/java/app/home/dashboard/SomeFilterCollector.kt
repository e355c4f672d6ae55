/*
 * Passes downstream only Option values for which isSome() is true. filterSome places it ahead of
 * SomeUnwrapCollector.
 */
package app.home.dashboard

import app.result.Option
import app.result.isSome
import kotlinx.coroutines.flow.FlowCollector

class SomeFilterCollector<T : Any>(
    private val collector: FlowCollector<Option<T>>,
) : FlowCollector<Option<T>> {

    override suspend fun emit(value: Option<T>) {
        if (value.isSome()) {
            collector.emit(value)
        }
    }
}
