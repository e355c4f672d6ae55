/*
 * Holds an npi, a required first and last name and an optional phone number. Moshi maps it from
 * JSON, and it can also be written to and rebuilt from an Android Parcel as four strings in a
 * fixed order.
 */
package com.fentero.core.data.remote.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrescriberResponse(
    val npi: String?,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of these writes must match the order of the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(npi)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
    }

    class Creator : Parcelable.Creator<PrescriberResponse> {
        /**
         * Values are read in the same order they were written. The casts throw if firstName or
         * lastName comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = PrescriberResponse(
            parcel.readString(),
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString())

        override fun newArray(size: Int): Array<PrescriberResponse?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks for a static field named CREATOR, and JvmField exposes this property as
         * one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriberResponse> = Creator()
    }
}
