/*
 * Adapts a boolean collector so it can take Option values, forwarding true for each None and false
 * for any other value.
 */
package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

class NoneFlagCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Option<*>> {
    override suspend fun emit(value: Option<*>) {
        downstream.emit(value.isNone())
    }
}
