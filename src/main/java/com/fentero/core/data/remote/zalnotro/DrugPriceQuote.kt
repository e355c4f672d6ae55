/*
 * Holds one pharmacy's price quote for a drug, with optional 30-day and 90-day prices,
 * serializable through Moshi and Parcelable.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcelable
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DrugPriceQuote(
    val pharmacyNpi: String,
    val ndc: String,
    val thirtyDays: DrugPrice?,
    val ninetyDays: DrugPrice?,
    val lineOfBusiness: LineOfBusiness,
    val pharmacyName: String?
) : Parcelable {

    // Uses the 30-day pricing details when present, otherwise the 90-day ones.
    fun getDoseQuantity() : Double? {
        // The fallback is applied to pricingDetails, so a 30-day price with no pricing details
        // still falls through to the 90-day quantity.
        return (thirtyDays?.pricingDetails ?: ninetyDays?.pricingDetails)?.quantity
    }
}
