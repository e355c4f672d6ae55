/*
 * Holds a postal address as a value that Moshi can serialize and Android can parcel, and converts
 * it both ways with StandardAddressResponse. writeToParcel writes the five strings in constructor
 * order, and Creator reads them back in that same order. Only the second line may be null.
 */
package com.fentero.core.data.local.address

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.address.StandardAddressResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandardAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zip: String
) : Parcelable {

    val fullAddress: String
        get() {
            // Blank or null second lines are left out. For example, ("1 Main St", null,
            // "Springfield", "IL", "62701") gives "1 Main St\nSpringfield, IL 62701".
            return buildString {
                append(addressLine1)
                append('\n')
                if (!addressLine2.isNullOrBlank()) {
                    append(addressLine2)
                    append('\n')
                }
                append("$city, $state $zip")
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardAddress> = Creator()

        fun from(standardAddressResponse: StandardAddressResponse): StandardAddress {
            return StandardAddress(
                addressLine1 = standardAddressResponse.addressLine1,
                addressLine2 = standardAddressResponse.addressLine2,
                city = standardAddressResponse.city,
                state = standardAddressResponse.state,
                zip = standardAddressResponse.zip
            )
        }
    }

    class Creator : Parcelable.Creator<StandardAddress> {
        /**
         * The reads must follow writeToParcel's order. A null read for any field except the second
         * throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): StandardAddress {
            return StandardAddress(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StandardAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
    }

    /**
     * This is the inverse of from: every field is copied unchanged, including a null second line.
     */
    fun toStandardAddressResponse(): StandardAddressResponse {
        return StandardAddressResponse(
            addressLine1 = this.addressLine1,
            addressLine2 = this.addressLine2,
            city = this.city,
            state = this.state,
            zip = this.zip
        )
    }
}
