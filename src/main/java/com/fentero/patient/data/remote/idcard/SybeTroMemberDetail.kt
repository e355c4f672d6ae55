/*
 * Holds a member's optional code and name parts, which Moshi fills from JSON and which can travel
 * through a Parcel. All three strings may be null, and writeToParcel and createFromParcel both use
 * the order personCode, firstName, lastName.
 */
package com.fentero.patient.data.remote.idcard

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
     * Missing parts become empty strings around a single space, so ("Ana", null) gives "Ana " and
     * (null, null) gives " ".
     */
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personCode)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<SybeTroMemberDetail> {
        override fun createFromParcel(parcel: Parcel): SybeTroMemberDetail {
            return SybeTroMemberDetail(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SybeTroMemberDetail?> {
            return arrayOfNulls(size)
        }
    }
}
