/*
 * Holds a prescription's pended flag, auto-refill enrollment and optional stop code.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonActionableInfoResponse(
    val pended: Boolean,
    val enrolledInAutoRefill: Boolean,
    val stopCode: StopCodeTypeResponse?
)
