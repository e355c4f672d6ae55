/*
 * Adds Flow operators that filter upstream values by routing them through wrapper collectors, so
 * no filtering runs until the returned flow is collected.
 */
package app.home.dashboard

import android.os.Parcelable
import app.core.error.Outcome
import app.result.Option
import app.result.Some
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Outcome<*>>.filterParcelable(): Flow<Parcelable> =
    object : Flow<Parcelable> {
        override suspend fun collect(collector: FlowCollector<Parcelable>) {
            this@filterParcelable.collect(ParcelableFilterCollector(collector))
        }
    }

fun <T : Any> Flow<Option<T>>.filterSome(): Flow<Some<T>> =
    object : Flow<Some<T>> {
        override suspend fun collect(collector: FlowCollector<Some<T>>) {
            // The filter must wrap the unwrap step: SomeUnwrapCollector casts every value to Some,
            // so only values that passed isSome may reach it.
            this@filterSome.collect(
                SomeFilterCollector(
                    SomeUnwrapCollector(
                        collector
                    )
                )
            )
        }
    }
