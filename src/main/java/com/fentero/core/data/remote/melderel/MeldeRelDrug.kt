/*
 * Holds one drug entry from a remote response, read by a Moshi-generated adapter. The JSON key
 * packagedDrug fills isPackaged. Only pricingDetails and pharmacyName may be null or absent, so
 * every other field must be present in the JSON.
 */
package com.fentero.core.data.remote.melderel

import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MeldeRelDrug(
    val ndc: String,
    val fullName: String,
    val strength: String,
    val dosageForm: String,
    @Json(name = "packagedDrug") val isPackaged: Boolean,
    val metricSize: BigDecimal,
    val drugCoverage: DrugPriceCoverage.CoverageStatus,
    val priorAuthorizationRequired: Boolean,
    val stepTherapyRequired: Boolean,
    val pricingDetails: PricingDetails?,
    val lineOfBusiness: LineOfBusiness,
    val pharmacyName: String?
)
