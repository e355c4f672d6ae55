/*
 * Holds one pharmacy's quote for a drug code with optional 30- and 90-day prices, and derives a
 * status and a quantity by preferring the 30-day price over the 90-day one.
 */
package com.fentero.patient.data.remote.zalnotro

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DrugPriceQuote(
    val pharmacyNpi: String,
    val ndc: String,
    val thirtyDays: DrugPrice?,
    val ninetyDays: DrugPrice?,
) : Parcelable {
    /**
     * Yields NOT_AVAILABLE only when both prices are null.
     */
    val coverageStatus: DrugPriceCoverage.CoverageStatus
        get() = when {
            thirtyDays != null -> thirtyDays.coverage.status
            ninetyDays != null -> ninetyDays.coverage.status
            else -> DrugPriceCoverage.CoverageStatus.NOT_AVAILABLE
        }

    /**
     * Falls back per field, so a 30-day price without a quantity still takes the 90-day quantity.
     */
    val doseQuantity: Double?
        get() = thirtyDays?.pricingDetails?.quantity ?: ninetyDays?.pricingDetails?.quantity
}
