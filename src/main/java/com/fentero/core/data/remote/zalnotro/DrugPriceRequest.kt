/*
 * Holds the JSON request body for a drug price lookup, which Moshi writes through a generated
 * adapter; the pharmacy list and include flags default to null when not passed.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrugPriceRequest(
    val ndc: String,
    val pharmacyNpis: List<String>? = null,
    val packagedDrug: Boolean,
    val metricSize: String,
    val personNumber: String,
    val units: String,
    val frequencyOfUse: ZalnoTroDrug.FrequencyOfUse,
    val multiSourceDrug: Boolean,
    val drugType: DrugType,
    val includeMailPricing: Boolean? = null,
    val include90DaysRetailPricing: Boolean? = null,
    val includePreferredAlternativeDrugPricing: Boolean? = null,
    val includeAlternativeDrugPricing: Boolean? = null,
    val includeLowestPricing: Boolean? = null
) {
    /**
     * Moshi writes each constant by its name, such as "GENERIC".
     */
    enum class DrugType {
        BRAND, GENERIC, OTC
    }
}
