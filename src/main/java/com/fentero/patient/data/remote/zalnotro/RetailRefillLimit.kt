/*
 * Refill limit data that Moshi reads from JSON and that Android can pass between components as a
 * Parcelable. The parcel constructor must read the fields in the same order writeToParcel writes
 * them: int, Serializable BigDecimal, int.
 */
package com.fentero.patient.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetailRefillLimit(
    val refillsRemaining: Int,
    val refillsLimitCopay: BigDecimal,
    val currentFillNumber: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(refillsRemaining)
        // Parcel has no dedicated BigDecimal method, so the value goes through Java serialization.
        parcel.writeSerializable(refillsLimitCopay)
        parcel.writeInt(currentFillNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RetailRefillLimit> {
        override fun createFromParcel(parcel: Parcel): RetailRefillLimit = RetailRefillLimit(parcel)

        override fun newArray(size: Int): Array<RetailRefillLimit?> = arrayOfNulls(size)
    }
}
