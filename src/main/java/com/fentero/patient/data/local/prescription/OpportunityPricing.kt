/*
 * Holds annual savings, an optional post-penalty amount, and retail and mail pricing details. It
 * can be read from JSON through its Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must use the same field order: the two amounts as
 * serializables, then retail, then mail.
 */
package com.fentero.patient.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OpportunityPricing(
    val annualSavings: BigDecimal,
    val postPenalty: BigDecimal?,
    val retail: OpportunityPricingDetails,
    val mail: OpportunityPricingDetails
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The nested details are written inline with no class name, so reading them back depends only
     * on their position in the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeSerializable(annualSavings)
            writeSerializable(postPenalty)
            retail.writeToParcel(out, flags)
            mail.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpportunityPricing> = object : Parcelable.Creator<OpportunityPricing> {
            override fun createFromParcel(parcel: Parcel): OpportunityPricing {
                // A null postPenalty is written as a null serializable, and the cast to
                // BigDecimal? returns it as null.
                return OpportunityPricing(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal?,
                    OpportunityPricingDetails.CREATOR.createFromParcel(parcel),
                    OpportunityPricingDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(i: Int): Array<OpportunityPricing?> {
                return arrayOfNulls(i)
            }
        }
    }
}
