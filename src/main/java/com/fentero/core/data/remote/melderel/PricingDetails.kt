/*
 * Wraps a single non-null dollar amount from a pricing response.
 */
package com.fentero.core.data.remote.melderel

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PricingDetails(
    val dollarAmount: BigDecimal
)
