/*
 * Describes a member's coverage: group, client and membership identifiers, plus whether the
 * coverage is active and whether the mobile app is allowed. Moshi maps the JSON keys active and
 * mobileAppAllowed onto the is-prefixed properties. The Parcelable methods write and read the
 * fields in the same fixed order, with each Boolean stored as 1 or 0.
 */
package com.fentero.patient.data.remote.account

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coverage(
    val groupId: String,
    val clientName: String,
    val membershipId: String,
    @Json(name = "active") val isActive: Boolean,
    @Json(name = "mobileAppAllowed") val isMobileAppAllowed: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupId)
        out.writeString(clientName)
        out.writeString(membershipId)
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (isMobileAppAllowed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coverage> {
        override fun createFromParcel(parcel: Parcel): Coverage {
            // The !! asserts throw if a string read back is null. writeToParcel never writes one,
            // because these properties are non-null.
            return Coverage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Coverage?> {
            return arrayOfNulls(size)
        }
    }
}
