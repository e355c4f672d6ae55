package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

/**
 * Collector that emits `true` when Option is None.
 */
class SecondNoneFlagCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Option<*>> {
    /**
     * Every upstream value produces exactly one emission; nothing is filtered or buffered.
     */
    override suspend fun emit(value: Option<*>) {
        downstream.emit(value.isNone())
    }
}
