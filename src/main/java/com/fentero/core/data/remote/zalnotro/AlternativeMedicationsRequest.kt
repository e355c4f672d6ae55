/*
 * JSON request body with two required strings plus an optional pharmacyNpis list that defaults to
 * null.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternativeMedicationsRequest(
    val personNumber: String,
    val ndc: String,
    val pharmacyNpis: List<String>? = null
)
