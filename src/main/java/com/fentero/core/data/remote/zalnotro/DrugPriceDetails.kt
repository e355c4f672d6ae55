/*
 * Holds the priced details of one drug fill, with money amounts as BigDecimal, and lets it pass
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel form a
 * pair: each field is written and then read back in the same order, so a field change must be made
 * in both.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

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

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(daysSupply)
        dest.writeDouble(quantity)
        // BigDecimal goes through Java serialization, which keeps the scale as well as the value,
        // so 1.50 comes back as 1.50 rather than 1.5.
        dest.writeSerializable(dollarAmount)
        // The enum is stored by name and read back with valueOf, which throws
        // IllegalArgumentException if the name matches no constant.
        dest.writeString(frequencyOfUse.name)
        dest.writeSerializable(planPays)
        dest.writeSerializable(percentageOfPlanPays)
        dest.writeSerializable(totalMedicationCost)
        dest.writeSerializable(deductibleApplied)
        dest.writeSerializable(outOfPocketApplied)
        dest.writeSerializable(costPerDay)
        dest.writeSerializable(metricQuantityPriced)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (supplementalDiscountPlanDrug) 1 else 0)
        if (retailRefillLimit == null) {
            // A presence flag comes before the nested data: 0 means null with nothing after it,
            // and 1 means RetailRefillLimit's own fields follow.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            retailRefillLimit.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<DrugPriceDetails> {
        override fun createFromParcel(`in`: Parcel): DrugPriceDetails {
            // The reads must mirror writeToParcel's order exactly; one mismatch misaligns every
            // later read.
            return DrugPriceDetails(
                daysSupply = `in`.readInt(),
                quantity = `in`.readDouble(),
                dollarAmount = `in`.readSerializable() as BigDecimal,
                frequencyOfUse = ZalnoTroDrug.FrequencyOfUse.valueOf(`in`.readString()!!),
                planPays = `in`.readSerializable() as BigDecimal,
                percentageOfPlanPays = `in`.readSerializable() as BigDecimal,
                totalMedicationCost = `in`.readSerializable() as BigDecimal,
                deductibleApplied = `in`.readSerializable() as BigDecimal,
                outOfPocketApplied = `in`.readSerializable() as BigDecimal,
                costPerDay = `in`.readSerializable() as BigDecimal,
                metricQuantityPriced = `in`.readSerializable() as BigDecimal,
                supplementalDiscountPlanDrug = `in`.readInt() != 0,
                retailRefillLimit = if (`in`.readInt() == 0) null else RetailRefillLimit.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<DrugPriceDetails?> {
            // Returns an array of the requested size filled with nulls; for example, size 3 gives
            // three null slots.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrugPriceDetails> = Creator()
    }
}
