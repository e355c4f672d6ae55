/*
 * Holds one opportunity read from JSON, in which both refill counts may be null and pricing is a
 * nested object.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpportunityResponse(
    val programType: ProgramTypeResponse,
    val courtesyRefillsRemaining: Int?,
    val courtesyRefillLimit: Int?,
    val militaryPharmacyClaim: Boolean,
    val pricing: OpportunityPricingResponse
)
