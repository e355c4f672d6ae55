package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Option

/**
 * Flow transformer that emits `true` when the upstream Option is None.
 */
class SecondNoneFlagFlow(private val upstream: Flow<Option<*>>) : Flow<Boolean> {
    /**
     * Each collector gets its own wrapper, so separate collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SecondNoneFlagCollector(collector))
    }
}
