/*
 * Holds a postal address that Moshi can read and write as JSON and that Android can pass through a
 * Parcel. fullAddress formats it as multi-line text. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, or a round trip puts values into the wrong fields.
 */
package com.fentero.core.data.remote.address

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandardAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zip: String
) : Parcelable {

    /**
     * Builds the text with newlines and leaves out a null or blank second line, so line1, null,
     * city, ST, zip gives "line1\ncity, ST zip".
     */
    val fullAddress: String
        get() = StringBuilder()
            .apply {
                append(addressLine1)
                append('\n')
                if (addressLine2.isNullOrBlank().not()) {
                    append(addressLine2)
                    append('\n')
                }
                append("$city, $state $zip")
            }
            .toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(addressLine1)
        writeString(addressLine2)
        writeString(city)
        writeString(state)
        writeString(zip)
    }

    companion object CREATOR : Parcelable.Creator<StandardAddress> {
        /**
         * Each required field uses !!, so a null string read at that position throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): StandardAddress {
            return parcel.run {
                StandardAddress(
                    addressLine1 = readString()!!,
                    addressLine2 = readString(),
                    city = readString()!!,
                    state = readString()!!,
                    zip = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<StandardAddress?> {
            return arrayOfNulls(size)
        }
    }
}
