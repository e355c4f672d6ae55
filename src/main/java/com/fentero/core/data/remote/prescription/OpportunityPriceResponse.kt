/*
 * Holds one price quoted for a given days-supply string.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OpportunityPriceResponse(
    val daysSupply: String,
    val price: BigDecimal
)
