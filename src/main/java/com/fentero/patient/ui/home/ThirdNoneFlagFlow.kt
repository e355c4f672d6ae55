package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Option

/**
 * Transforms Option values into Boolean flags indicating whether the value is None.
 */
class ThirdNoneFlagFlow(private val upstream: Flow<Option<*>>) : Flow<Boolean> {
    /**
     * Upstream completion or failure ends this collect the same way, since nothing catches it.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ThirdNoneFlagCollector(collector))
    }
}
