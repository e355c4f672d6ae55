/*
 * Describes one pricing channel: days supply and quantity as text, plus a list of prices. The
 * Parcelable form writes the two strings, then the list as a count followed by each element
 * inline.
 */
package com.fentero.patient.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpportunityPricingDetails(
    val daysSupply: String,
    val quantity: String,
    val pricing: List<OpportunityPrice>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(daysSupply)
            writeString(quantity)
            // The size prefix tells createFromParcel how many elements to read. For example, two
            // prices write 2 and then both entries, and reading consumes exactly two.
            writeInt(pricing.size)
            pricing.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpportunityPricingDetails> = object : Parcelable.Creator<OpportunityPricingDetails> {
            override fun createFromParcel(parcel: Parcel): OpportunityPricingDetails {
                // Both strings come from non-null properties in writeToParcel, so the non-null
                // assertions rely on the parcel having been written by that method.
                val daysSupply = parcel.readString()!!
                val quantity = parcel.readString()!!
                val pricingSize = parcel.readInt()
                // The list is presized to the count read from the parcel before the loop fills it.
                val pricing = ArrayList<OpportunityPrice>(pricingSize)
                for (i in 0 until pricingSize) {
                    pricing.add(OpportunityPrice.CREATOR.createFromParcel(parcel))
                }
                return OpportunityPricingDetails(daysSupply, quantity, pricing)
            }

            override fun newArray(i: Int): Array<OpportunityPricingDetails?> {
                return arrayOfNulls(i)
            }
        }
    }
}
