/*
 * Holds an optional earliest and latest delivery date as raw strings. Moshi reads it from JSON,
 * and Android can pass it between components as a Parcelable.
 */
package com.fentero.patient.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDateRange(
    val earliestDate: String?,
    val latestDate: String?
) : Parcelable {

    /**
     * Reads the two strings in the same order that writeToParcel writes them, and either one may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earliestDate)
        parcel.writeString(latestDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDateRange> {
        override fun createFromParcel(parcel: Parcel): DeliveryDateRange {
            return DeliveryDateRange(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryDateRange?> {
            return arrayOfNulls(size)
        }
    }
}
