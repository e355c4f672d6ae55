/*
 * Turns a flow of Some values into a flow of their inner values by collecting upstream through a
 * SomeValueCollector.
 */
package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Some

class SomeValueFlow(private val upstream: Flow<Some<*>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SomeValueCollector(collector))
    }
}
