/*
 * Holds one member's ID card details as an immutable value that Android can pass in a Parcel and
 * Moshi can turn to and from JSON through its generated adapter. The four name and membership
 * fields are required, and the eight plan and phone fields may be null. Parcel support has two
 * halves, writeToParcel and CREATOR, and they must handle the fields in the same order.
 */
package com.fentero.patient.data.local.idcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdCard(
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val membershipId: String,
    val issuerNumber: String?,
    val rxBin: String?,
    val rxPCN: String?,
    val groupId: String?,
    val memberServicePhoneNumber: String?,
    val valvarexSpecialtyPhoneNumber: String?,
    val tddPhoneNumber: String?,
    val pharmacistOnlyPhoneNumber: String?
) : Parcelable {
    /**
     * Parcels carry no field names, so the twelve strings are written in declaration order.
     * CREATOR reads them back by position, so any added, removed or reordered field must change
     * here and in createFromParcel together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(middleName)
        out.writeString(membershipId)
        out.writeString(issuerNumber)
        out.writeString(rxBin)
        out.writeString(rxPCN)
        out.writeString(groupId)
        out.writeString(memberServicePhoneNumber)
        out.writeString(valvarexSpecialtyPhoneNumber)
        out.writeString(tddPhoneNumber)
        out.writeString(pharmacistOnlyPhoneNumber)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<IdCard> = object : Parcelable.Creator<IdCard> {
            // The !! on the first four reads matches their non-null types. A parcel that holds
            // null in one of those slots throws NullPointerException here, while the other eight
            // pass null through unchanged.
            override fun createFromParcel(parcel: Parcel) = IdCard(
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                middleName = parcel.readString()!!,
                membershipId = parcel.readString()!!,
                issuerNumber = parcel.readString(),
                rxBin = parcel.readString(),
                rxPCN = parcel.readString(),
                groupId = parcel.readString(),
                memberServicePhoneNumber = parcel.readString(),
                valvarexSpecialtyPhoneNumber = parcel.readString(),
                tddPhoneNumber = parcel.readString(),
                pharmacistOnlyPhoneNumber = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<IdCard>(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
