/*
 * Holds one drug's pricing result as decoded from JSON and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the fields in declaration order and puts an int flag of 0
 * or 1 before each nullable one. CREATOR reads them back in exactly that order and delegates
 * coverage and pricingDetails to their own CREATORs. Enums travel as their names and are restored
 * with valueOf.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.StopCodeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property stopCode Optional stop code.
 */
@JsonClass(generateAdapter = true)
data class DrugPrice(
    val coverage: DrugPriceCoverage,
    val coveredDrug: Boolean,

    val pricingDetails: DrugPriceDetails?,

    val stopCode: StopCodeType?,

    /**
     * @property prescriptionMedicarePaymentPlanStatus Optional IRA M3P status.
     *
     * @see DrugPriceMedicarePaymentPlanStatus
     */
    @field:Json(name = "iraM3pElection")
    val prescriptionMedicarePaymentPlanStatus: DrugPriceMedicarePaymentPlanStatus?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order of writes here must match createFromParcel step by step; a new field has to be
     * added at the same position in both, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        coverage.writeToParcel(dest, flags)
        dest.writeInt(if (coveredDrug) 1 else 0)
        // Flag 0 means null and nothing follows; flag 1 means the value comes next.
        if (pricingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pricingDetails.writeToParcel(dest, flags)
        }
        if (stopCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the constant's name is stored, so the reading side's valueOf throws
            // IllegalArgumentException if that name no longer exists in StopCodeType.
            dest.writeString(stopCode.name)
        }
        if (prescriptionMedicarePaymentPlanStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(prescriptionMedicarePaymentPlanStatus.name)
        }
    }

    /**
     * IRA M3P statuses as returned in [DrugPrice.prescriptionMedicarePaymentPlanStatus].
     */
    enum class DrugPriceMedicarePaymentPlanStatus {
        OPTED_OUT,

        LIKELY_TO_BENEFIT,

        ALREADY_ENROLLED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrugPrice> = object : Parcelable.Creator<DrugPrice> {
            override fun createFromParcel(parcel: Parcel): DrugPrice {
                return DrugPrice(
                    coverage = DrugPriceCoverage.CREATOR.createFromParcel(parcel),
                    coveredDrug = parcel.readInt() != 0,
                    pricingDetails = if (parcel.readInt() == 0) {
                        null
                    } else {
                        DrugPriceDetails.CREATOR.createFromParcel(parcel)
                    },
                    stopCode = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The non-null assertion relies on writeToParcel always following flag 1
                        // with a string.
                        StopCodeType.valueOf(parcel.readString()!!)
                    },
                    prescriptionMedicarePaymentPlanStatus = if (parcel.readInt() == 0) {
                        null
                    } else {
                        DrugPriceMedicarePaymentPlanStatus.valueOf(parcel.readString()!!)
                    }
                )
            }

            // Required by Parcelable.Creator; the slots stay null until the caller fills them.
            override fun newArray(size: Int): Array<DrugPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
