/*
 * Presents a flow of Option values as a flow of booleans, where each collection wraps the given
 * collector in a NoneFlagCollector and collects upstream.
 */
package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Option

class NoneFlagFlow(private val upstream: Flow<Option<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NoneFlagCollector(collector))
    }
}
