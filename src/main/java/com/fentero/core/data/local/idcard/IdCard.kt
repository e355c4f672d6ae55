/*
 * Holds a member's ID card details: four required name and membership strings plus eight optional
 * numbers and phone lines. It is read from JSON through its adapter and passed between Android
 * components as a Parcelable. The Parcel constructor reads strings by position, so its order must
 * match writeToParcel exactly; swapping two writes would silently swap two fields.
 */
package com.fentero.core.data.local.idcard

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
     * The first four reads use !!, so a null in those slots throws, while the remaining eight pass
     * a written null through unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Parcel records a null string, so each optional field written as null reads back as null in
     * the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(membershipId)
        parcel.writeString(issuerNumber)
        parcel.writeString(rxBin)
        parcel.writeString(rxPCN)
        parcel.writeString(groupId)
        parcel.writeString(memberServicePhoneNumber)
        parcel.writeString(valvarexSpecialtyPhoneNumber)
        parcel.writeString(tddPhoneNumber)
        parcel.writeString(pharmacistOnlyPhoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdCard> {
            override fun createFromParcel(parcel: Parcel): IdCard {
                return IdCard(parcel)
            }

            override fun newArray(size: Int): Array<IdCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
