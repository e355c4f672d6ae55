/*
 * Describes a drug by code, packaging, dosage, frequency and type as a JSON body through a
 * Moshi-generated adapter.
 */
package com.fentero.patient.data.remote.zalnotro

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
    val includeLowestPricing: Boolean? = null,
) {
    enum class DrugType {
        BRAND,
        GENERIC,
        OTC,
    }
}
