package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

/**
 * Collector that emits `true` when Option is None.
 */
class ThirdNoneFlagCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Option<*>> {
    /**
     * Runs in the caller's coroutine; a suspended downstream also pauses the upstream emitter.
     */
    override suspend fun emit(value: Option<*>) {
        downstream.emit(value.isNone())
    }
}
