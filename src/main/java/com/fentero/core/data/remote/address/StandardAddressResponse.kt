/*
 * Holds one standardized postal address from the remote address service. Moshi builds it from JSON
 * through its generated adapter, and Android passes it between components as a Parcelable. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them, so the two
 * change together.
 */
package com.fentero.core.data.remote.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandardAddressResponse(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zip:String
) :Parcelable{

    /**
     * Reads the five strings in write order. The !! calls throw if a required field came back
     * null, while addressLine2 may stay null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator by the name CREATOR, so this companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<StandardAddressResponse> {
        override fun createFromParcel(parcel: Parcel): StandardAddressResponse {
            return StandardAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<StandardAddressResponse?> {
            return arrayOfNulls(size)
        }
    }


}
