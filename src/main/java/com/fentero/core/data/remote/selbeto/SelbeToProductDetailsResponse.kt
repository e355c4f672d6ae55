/*
 * Describes one product's details as decoded from JSON; only productImageUrl, strength and
 * productUses may be null or missing.
 */
package com.fentero.core.data.remote.selbeto

import com.fentero.core.data.remote.cart.PricingType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Makes Moshi use SelbeToProductDetailsResponseJsonAdapter to read and write this class.
 */
@JsonClass(generateAdapter = true)
data class SelbeToProductDetailsResponse(
    val ndc: String,
    val personNumber: String,
    val pricingType: PricingType,
    val productImageUrl: String?,
    val productName: String,
    val chemicalName: String,
    val strength: String?,
    val form: String,
    val metricSize: BigDecimal,
    val price: BigDecimal,
    val productUses: String?,
    val monographs: List<MonographResponse>,
    val minQuantity: Int,
    val maxQuantity: Int
)
