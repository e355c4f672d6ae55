/*
 * Holds a price lookup result: an optional mail-order quote plus zero or more retail quotes, read
 * from JSON through the generated Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must stay symmetric: a 0/1 presence flag
 * and the mail quote, then a count and each retail quote.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class DrugPriceResponse(
    val mailPricing: DrugPriceQuote?,
    val retailPricings: List<DrugPriceQuote>
) : Parcelable {
    /**
     * Uses the mail quote's dose quantity; if there is no mail quote or it yields null, falls back
     * to the first retail quote, and is null when the retail list is also empty.
     */
    val quantityPerTimePeriod: Double? get() = mailPricing?.getDoseQuantity() ?: retailPricings.firstOrNull()?.getDoseQuantity()

    class Creator : Parcelable.Creator<DrugPriceResponse> {
        override fun createFromParcel(parcel: Parcel): DrugPriceResponse {
            return DrugPriceResponse(
                parcel.readInt().let {
                    when (it) {
                        // 0 is the flag writeToParcel writes when mailPricing is null.
                        0 -> null
                        else -> parcelableCreator<DrugPriceQuote>().createFromParcel(parcel)
                    }
                },
                mutableListOf<DrugPriceQuote>().also { array ->
                    for (i in 0 until parcel.readInt()) {
                        array.add(parcelableCreator<DrugPriceQuote>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DrugPriceResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrugPriceResponse> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            when (mailPricing) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    mailPricing.writeToParcel(dest, flags)
                }
            }
            writeInt(retailPricings.size)
            retailPricings.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
