/*
 * Unwraps each emitted Some and passes its inner value, which may be null, to the downstream
 * collector.
 */
package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Some

class SomeValueCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Some<*>> {
    override suspend fun emit(value: Some<*>) {
        downstream.emit(value.value)
    }
}
