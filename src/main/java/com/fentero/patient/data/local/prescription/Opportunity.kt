/*
 * Holds one refill opportunity read from JSON and passed between Android components as a
 * Parcelable. CREATOR must read the Parcel in the same order that writeToParcel writes it, field
 * by field.
 */
package com.fentero.patient.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Opportunity(
    val programType: ProgramType,
    val courtesyRefillsRemaining: Int?,
    val courtesyRefillLimit: Int?,

    val militaryPharmacyClaim: Boolean,

    val pricing: OpportunityPricing,

    ) : Parcelable {

    /**
     * Computed on every access and never stored, parcelled or written by OpportunityJsonAdapter.
     * Annual savings of 49.99 give CONVENIENCE. Savings of 50 or 50.00 give SAVINGS, because the
     * BigDecimal comparison ignores scale.
     */
    val type get(): Type = if (pricing.annualSavings >= CONVENIENCE_SAVING_THRESHOLD) Type.SAVINGS else Type.CONVENIENCE

    companion object {

        val CONVENIENCE_SAVING_THRESHOLD = BigDecimal("50")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Opportunity> {
            // For each nullable Int, the first readInt is a presence flag. The second readInt,
            // made only when the flag is non-zero, is the value.
            override fun createFromParcel(parcel: Parcel) =
                Opportunity(
                    ProgramType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    OpportunityPricing.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<Opportunity>(size)
        }
    }

    enum class ProgramType {
        EHD, RTM, MTF_MILITARY_DOC, MTF_AUTO_TRANSFER_PHARMACY, MTF_NETWORK_DOC
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by enum name, so CREATOR's valueOf fails on a parcel whose name no longer matches
        // a constant.
        parcel.writeString(programType.name)
        if (courtesyRefillsRemaining == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(courtesyRefillsRemaining)
        }
        if (courtesyRefillLimit == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(courtesyRefillLimit)
        }
        parcel.writeInt(if (militaryPharmacyClaim) 1 else 0)
        pricing.writeToParcel(parcel, flags)
    }

    enum class Type {
        CONVENIENCE, SAVINGS
    }
}
