/*
 * Pairs a card count with an optional effective date, which Moshi reads from JSON and which can
 * travel through a Parcel. The date is written with writeSerializable, which accepts null, and is
 * read back with a cast to LocalDate?, so both set and null dates survive the round trip.
 */
package com.fentero.patient.data.remote.idcard

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class SybeTroAvailabilityDetails(

    val numCards: Int,

    val effectiveDate: LocalDate?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numCards)
        // The int must come before the serializable here and in createFromParcel, because a Parcel
        // is read strictly in write order.
        dest.writeSerializable(effectiveDate)
    }

    companion object CREATOR : Parcelable.Creator<SybeTroAvailabilityDetails> {
        override fun createFromParcel(parcel: Parcel): SybeTroAvailabilityDetails {
            return SybeTroAvailabilityDetails(parcel.readInt(), parcel.readSerializable() as LocalDate?)
        }

        override fun newArray(size: Int): Array<SybeTroAvailabilityDetails?> {
            return arrayOfNulls(size)
        }
    }
}
