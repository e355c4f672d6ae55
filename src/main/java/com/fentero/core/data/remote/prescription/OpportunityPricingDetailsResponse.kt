/*
 * Holds one channel's days supply, quantity and its list of prices.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpportunityPricingDetailsResponse(
    val daysSupply: String,
    val quantity: String,
    val pricing: List<OpportunityPriceResponse>
)
