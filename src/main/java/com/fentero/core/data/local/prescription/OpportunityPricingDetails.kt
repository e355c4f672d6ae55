/*
 * Holds a days-supply string, a quantity string and an ordered list of OpportunityPrice, built
 * from a response object, and moves them through a Parcel. The list is stored as a count followed
 * by each price written inline. createFromParcel reads the two strings, then the count, then
 * exactly that many prices through OpportunityPrice.CREATOR. Reads must mirror the write order
 * exactly.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.prescription.OpportunityPricingDetailsResponse

data class OpportunityPricingDetails(
    val daysSupply: String,
    val quantity: String,
    val pricing: List<OpportunityPrice>,
) : Parcelable {
    companion object {
        fun from(opportunityPricingDetailsResponse: OpportunityPricingDetailsResponse): OpportunityPricingDetails {
            return OpportunityPricingDetails(
                opportunityPricingDetailsResponse.daysSupply,
                opportunityPricingDetailsResponse.quantity,
                opportunityPricingDetailsResponse.pricing.map {
                    // map keeps the response's order, so prices stay in the sequence the response
                    // listed them.
                    OpportunityPrice.from(it)
                },
            )
        }

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<OpportunityPricingDetails> {
                override fun createFromParcel(parcel: Parcel): OpportunityPricingDetails {
                    return OpportunityPricingDetails(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        mutableListOf<OpportunityPrice>().apply {
                            // The count written before the elements tells the reader how many
                            // prices follow. A count of 0 yields an empty list.
                            val size = parcel.readInt()
                            repeat(size) {
                                add(OpportunityPrice.CREATOR.createFromParcel(parcel))
                            }
                        },
                    )
                }

                override fun newArray(size: Int): Array<OpportunityPricingDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(daysSupply)
        dest.writeString(quantity)
        // For example, three prices are written as the int 3 followed by three inline prices;
        // without the count the reader could not tell where the list ends.
        dest.writeInt(pricing.size)
        pricing.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
