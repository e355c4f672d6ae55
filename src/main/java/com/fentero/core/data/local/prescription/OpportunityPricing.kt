/*
 * Holds an annual savings figure, an optional post-penalty amount, and retail and mail pricing
 * details, and carries them through an Android Parcel. `from` copies a response object field by
 * field and hands the two detail blocks to OpportunityPricingDetails.from. writeToParcel writes
 * the two amounts as Serializable values, then retail, then mail. CREATOR reads them back in that
 * same order, so any change to the order on one side must be made on the other.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.prescription.OpportunityPricingResponse
import java.math.BigDecimal

data class OpportunityPricing(
    val annualSavings: BigDecimal,
    val postPenalty: BigDecimal?,
    val retail: OpportunityPricingDetails,
    val mail: OpportunityPricingDetails,
) : Parcelable {
    companion object {
        fun from(opportunityPricingResponse: OpportunityPricingResponse): OpportunityPricing {
            return OpportunityPricing(
                opportunityPricingResponse.annualSavings,
                opportunityPricingResponse.postPenalty,
                OpportunityPricingDetails.from(opportunityPricingResponse.retail),
                OpportunityPricingDetails.from(opportunityPricingResponse.mail),
            )
        }

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<OpportunityPricing> {
                override fun createFromParcel(parcel: Parcel): OpportunityPricing {
                    // The nested details are read by calling their CREATOR directly. writeToParcel
                    // wrote them inline, with no class name before them.
                    return OpportunityPricing(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal?,
                        OpportunityPricingDetails.CREATOR.createFromParcel(parcel),
                        OpportunityPricingDetails.CREATOR.createFromParcel(parcel),
                    )
                }

                // Returns an empty array of the requested size for the Parcelable framework to
                // fill.
                override fun newArray(size: Int): Array<OpportunityPricing?> {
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
        dest.writeSerializable(annualSavings)
        // postPenalty may be null; writeSerializable records the null, and the nullable cast on
        // read restores it.
        dest.writeSerializable(postPenalty)
        // Writes the details inline through their own writeToParcel rather than writeParcelable,
        // which is what lets CREATOR read them straight back.
        retail.writeToParcel(dest, flags)
        mail.writeToParcel(dest, flags)
    }
}
