/*
 * Holds one member's person code and names, all optional. They are parceled as three strings in a
 * fixed order, which the parcel constructor reads back in the same order.
 */
package com.fentero.core.data.remote.idcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SybeTroMemberDetail(
    val personCode: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable {
    /**
     * A null part becomes empty, but the space is always kept. A firstName of "A" with a null
     * lastName gives "A ", and both null gives " ".
     */
    fun getFullName(): String = "${firstName.orEmpty()} ${lastName.orEmpty()}"

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personCode)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SybeTroMemberDetail> {
        override fun createFromParcel(parcel: Parcel): SybeTroMemberDetail {
            return SybeTroMemberDetail(parcel)
        }

        override fun newArray(size: Int): Array<SybeTroMemberDetail?> {
            return arrayOfNulls(size)
        }
    }
}
