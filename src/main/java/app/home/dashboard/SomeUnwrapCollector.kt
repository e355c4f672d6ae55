/*
 * Casts each Option to Some and forwards it; any other value throws ClassCastException, so
 * upstream must filter first.
 */
package app.home.dashboard

import app.result.Option
import app.result.Some
import kotlinx.coroutines.flow.FlowCollector

class SomeUnwrapCollector<T : Any>(
    private val collector: FlowCollector<Some<T>>,
) : FlowCollector<Option<T>> {

    override suspend fun emit(value: Option<T>) {
        collector.emit(value as Some<T>)
    }
}
