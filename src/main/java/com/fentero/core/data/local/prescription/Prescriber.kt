/*
 * Holds a prescriber's identifier, name and phone, where the identifier and phone may be null.
 * `from` copies a response object field by field. The Parcel form writes npi, firstName, lastName
 * and phoneNumber in that order, and CREATOR reads them back in the same order.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.prescription.PrescriberResponse

data class Prescriber(
    val npi: String?,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?
) : Parcelable {
    companion object {
        fun from(prescriberResponse: PrescriberResponse) = Prescriber(
            prescriberResponse.npi,
            prescriberResponse.firstName,
            prescriberResponse.lastName,
            prescriberResponse.phoneNumber
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Prescriber> {
            override fun createFromParcel(parcel: Parcel): Prescriber {
                // Only the two name reads use `!!`. A null npi or phoneNumber is written as a null
                // string and comes back as null.
                return Prescriber(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Prescriber?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must stay identical to the read order in CREATOR.
        parcel.writeString(npi)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
    }
}
