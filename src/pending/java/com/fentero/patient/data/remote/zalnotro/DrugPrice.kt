/*
 * Lets a DrugPrice, together with its nested coverage and optional pricing details, be written to
 * and restored from an Android Parcel, with its JSON adapter generated by Moshi.
 */
package com.fentero.patient.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrugPrice(
        val coverage: DrugPriceCoverage,
        val coveredDrug: Boolean,
        val pricingDetails: DrugPriceDetails?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The coverage is written inline without a type header, so createFromParcel must read it back
     * through DrugPriceCoverage.CREATOR in exactly this position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coverage.writeToParcel(parcel, flags)
        parcel.writeInt(if (coveredDrug) 1 else 0)
        // pricingDetails may be null
        if (pricingDetails == null) {
            // A 0 or 1 presence flag comes before the details, so the reader knows whether any
            // detail fields follow.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pricingDetails.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DrugPrice> {
        /**
         * The read order mirrors writeToParcel: coverage fields, then coveredDrug, then the
         * presence flag, then the details if the flag is set.
         */
        override fun createFromParcel(parcel: Parcel): DrugPrice = DrugPrice(
            DrugPriceCoverage.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) DrugPriceDetails.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<DrugPrice?> = arrayOfNulls(size)
    }
}
