/*
 * Forwards only the non-null payloads of Outcome.Value items, cast to Parcelable. Any other
 * Outcome or a null payload is dropped, and a payload that is not Parcelable throws
 * ClassCastException.
 */
package app.home.dashboard

import android.os.Parcelable
import app.core.error.Outcome
import kotlinx.coroutines.flow.FlowCollector

internal class ParcelableFilterCollector(
    private val collector: FlowCollector<Parcelable>,
) : FlowCollector<Outcome<*>> {

    override suspend fun emit(value: Outcome<*>) {
        val t = (value as? Outcome.Value<*>)?.value
        if (t != null) {
            collector.emit(t as Parcelable)
        }
    }
}
