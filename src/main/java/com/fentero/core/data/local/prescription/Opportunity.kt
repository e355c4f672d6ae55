/*
 * Models a refill opportunity for a prescription. from() maps the remote response into it, and it
 * classifies itself as a savings or convenience offer based on its pricing. It moves between
 * Android components as a Parcelable, and parcel writing and Creator reading keep one field order.
 * The nested OpportunityPricing is written last by its own writeToParcel and read back last
 * through its CREATOR.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.prescription.OpportunityResponse
import com.fentero.core.data.remote.prescription.ProgramTypeResponse
import java.math.BigDecimal

data class Opportunity(
        val programType: ProgramType,
        val courtesyRefillsRemaining: Int?,
        val courtesyRefillLimit: Int?,
        val militaryPharmacyClaim: Boolean,
        val pricing: OpportunityPricing
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Opportunity> = Creator()

        /**
         * Annual savings of at least this amount make an opportunity the SAVINGS type; keeping it
         * as a BigDecimal makes the comparison exact.
         */
        private val CONVENIENCE_SAVING_THRESHOLD = BigDecimal("50")

        fun from(opportunityResponse: OpportunityResponse) =
                Opportunity(
                        programType = ProgramType.from(opportunityResponse.programType),
                        courtesyRefillsRemaining = opportunityResponse.courtesyRefillsRemaining,
                        courtesyRefillLimit = opportunityResponse.courtesyRefillLimit,
                        militaryPharmacyClaim = opportunityResponse.militaryPharmacyClaim,
                        pricing = OpportunityPricing.from(opportunityResponse.pricing)
                )
    }

    /**
     * Computed on each access and never parcelled; for example, annualSavings of 50.00 gives
     * SAVINGS because the comparison uses compareTo and ignores scale, while 49.99 gives
     * CONVENIENCE.
     */
    val type: Type
        get() = when {
            pricing.annualSavings >= CONVENIENCE_SAVING_THRESHOLD ->
                Type.SAVINGS
            else ->
                Type.CONVENIENCE
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(programType.name)
        // Each nullable int is written as a 0/1 presence flag, followed by the value only when the
        // flag is 1. The Creator reads the flag first to learn whether another int follows.
        if (courtesyRefillsRemaining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courtesyRefillsRemaining)
        }
        if (courtesyRefillLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courtesyRefillLimit)
        }
        dest.writeInt(if (militaryPharmacyClaim) 1 else 0)
        // Pricing is written into the same parcel after the military flag, which matches where the
        // Creator reads it.
        pricing.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    enum class ProgramType {
        EHD,
        RTM,
        MTF_MILITARY_DOC,
        MTF_AUTO_TRANSFER_PHARMACY,
        MTF_NETWORK_DOC,
        SAVINGS_ADVISOR,
        UNKNOWN;

        companion object {
            /**
             * The when has no else branch and covers every ProgramTypeResponse constant, so adding
             * a response constant stops compilation until that constant is mapped here.
             */
            fun from(programTypeResponse: ProgramTypeResponse) =
                    when (programTypeResponse) {
                        ProgramTypeResponse.EHD -> EHD
                        ProgramTypeResponse.RTM -> RTM
                        ProgramTypeResponse.MTF_MILITARY_DOC -> MTF_MILITARY_DOC
                        ProgramTypeResponse.MTF_AUTO_TRANSFER_PHARMACY -> MTF_AUTO_TRANSFER_PHARMACY
                        ProgramTypeResponse.MTF_NETWORK_DOC -> MTF_NETWORK_DOC
                        ProgramTypeResponse.SAVINGS_ADVISOR -> SAVINGS_ADVISOR
                        ProgramTypeResponse.UNKNOWN -> UNKNOWN
                    }
        }
    }

    enum class Type {
        CONVENIENCE,
        SAVINGS
    }

    class Creator : Parcelable.Creator<Opportunity> {
        override fun createFromParcel(parcel: Parcel): Opportunity =
                Opportunity(
                        programType = ProgramType.valueOf(parcel.readString()!!),
                        courtesyRefillsRemaining = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        courtesyRefillLimit = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        militaryPharmacyClaim = parcel.readInt() != 0,
                        pricing = OpportunityPricing.CREATOR.createFromParcel(parcel)
                )


        override fun newArray(size: Int): Array<Opportunity?> = arrayOfNulls(size)
    }
}
