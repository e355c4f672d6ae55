/*
 * Holds a card count and an optional effective date. Both are parceled in a fixed order, an int
 * followed by the date as a Java-serialized object, and the parcel constructor reads them back in
 * that same order.
 */
package com.fentero.core.data.remote.idcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class SybeTroAvailabilityDetails(
    val numCards: Int,
    val effectiveDate: LocalDate?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as LocalDate?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numCards)
        parcel.writeSerializable(effectiveDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SybeTroAvailabilityDetails> {
        override fun createFromParcel(parcel: Parcel): SybeTroAvailabilityDetails {
            return SybeTroAvailabilityDetails(parcel)
        }

        override fun newArray(size: Int): Array<SybeTroAvailabilityDetails?> {
            return arrayOfNulls(size)
        }
    }
}
