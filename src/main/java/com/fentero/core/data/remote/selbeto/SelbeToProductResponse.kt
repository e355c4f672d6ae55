/*
 * Holds one product record read from JSON; only productImageUrl and strength may be null, and
 * every other property is required.
 */
package com.fentero.core.data.remote.selbeto

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SelbeToProductResponse(
    val ndc: String,
    val productImageUrl: String?,
    val productName: String,
    val chemicalName: String,
    val strength: String?,
    val form: String,
    val metricSize: BigDecimal,
    val minQuantity: Int,
    val maxQuantity: Int
)
