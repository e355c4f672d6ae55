/*
 * Combines annual savings, an optional post-penalty amount, and separate retail and mail pricing
 * details.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OpportunityPricingResponse(
    val annualSavings: BigDecimal,
    val postPenalty: BigDecimal?,
    val retail: OpportunityPricingDetailsResponse,
    val mail: OpportunityPricingDetailsResponse
)
