/*
 * Holds a prescriber's identity, address and phone number so the record can be passed between
 * Android components as a Parcelable and converted to JSON by the adapter in this package.
 * writeToParcel writes the eleven strings in constructor order, and Creator reads them back by
 * position in that same order, so any change to the fields must change both together. toPrescriber
 * narrows the record to the few fields a Prescriber takes.
 */
package com.fentero.core.data.local.melderel

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.Prescriber
import com.squareup.moshi.JsonClass

/**
 * A [Parcelable] class representing a RequestRxPrescriber.
 * **/
@JsonClass(generateAdapter = true)
data class RequestRxPrescriber(
    val npi: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val suffix: String?,
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val phoneNumber: String,
) : Parcelable {

    /**
     * Nullable fields are written as null strings, which readString later returns as null, so no
     * presence flags are needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(npi)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
        dest.writeString(suffix)
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        dest.writeString(phoneNumber)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RequestRxPrescriber> {
        /**
         * Reads strictly by position, so a parcel holding null at a required position makes the
         * matching !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RequestRxPrescriber {
            return RequestRxPrescriber(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RequestRxPrescriber?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is the name the platform looks up when
         * it unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestRxPrescriber> = RequestRxPrescriber.Creator()
    }

    /**
     * Keeps only the names, phone and NPI; the middle name, suffix and all address fields are
     * dropped. The arguments are positional, so their order must match Prescriber's constructor.
     */
    fun toPrescriber(): Prescriber {
        return Prescriber(firstName, lastName, phoneNumber, npi)
    }
}
