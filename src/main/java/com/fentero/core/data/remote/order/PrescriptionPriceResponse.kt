/*
 * Price line for one drug and strength; memberCost may be absent or null.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PrescriptionPriceResponse(
    val drugName: String,
    val drugStrength: String,
    val memberCost: BigDecimal?
)
