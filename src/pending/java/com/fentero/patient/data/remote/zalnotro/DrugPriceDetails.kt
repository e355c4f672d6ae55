/*
 * Holds the pricing figures for one drug fill. A Moshi-generated adapter builds it from JSON, and
 * it implements Parcelable so it can be passed between Android components. writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order. Any field added, removed or reordered in one method but not the other shifts every later
 * read.
 */
package com.fentero.patient.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrugPriceDetails(
    val daysSupply: Int,
    val quantity: Double,
    val dollarAmount: BigDecimal,
    val frequencyOfUse: ZalnoTroDrug.FrequencyOfUse,
    val planPays: BigDecimal,
    val percentageOfPlanPays: BigDecimal,
    val totalMedicationCost: BigDecimal,
    val deductibleApplied: BigDecimal,
    val outOfPocketApplied: BigDecimal,
    val costPerDay: BigDecimal,
    val metricQuantityPriced: BigDecimal,
    val supplementalDiscountPlanDrug: Boolean,
    val retailRefillLimit: RetailRefillLimit?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daysSupply)
        parcel.writeDouble(quantity)
        // Each BigDecimal is written with Java serialization, and createFromParcel casts it back
        // to BigDecimal.
        parcel.writeSerializable(dollarAmount)
        // The enum is stored by its name; on read, valueOf throws if that name is no longer a
        // FrequencyOfUse constant.
        parcel.writeString(frequencyOfUse.name)
        parcel.writeSerializable(planPays)
        parcel.writeSerializable(percentageOfPlanPays)
        parcel.writeSerializable(totalMedicationCost)
        parcel.writeSerializable(deductibleApplied)
        parcel.writeSerializable(outOfPocketApplied)
        parcel.writeSerializable(costPerDay)
        parcel.writeSerializable(metricQuantityPriced)
        parcel.writeInt(if (supplementalDiscountPlanDrug) 1 else 0)
        // A 0 or 1 flag comes before the optional refill limit, so the reader knows whether nested
        // data follows; a null limit writes only the 0.
        retailRefillLimit.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugPriceDetails> {
        override fun createFromParcel(parcel: Parcel): DrugPriceDetails {
            return DrugPriceDetails(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readSerializable() as BigDecimal,
                ZalnoTroDrug.FrequencyOfUse.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0,
                when {
                    // This reads the presence flag written by writeToParcel; only when it is
                    // nonzero is the parcel handed on to RetailRefillLimit.CREATOR at the current
                    // position.
                    parcel.readInt() == 0 -> null
                    else -> RetailRefillLimit.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<DrugPriceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
