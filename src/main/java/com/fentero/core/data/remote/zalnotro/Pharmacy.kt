/*
 * Holds one pharmacy record and flattens it into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same fixed order, because a Parcel stores
 * no names. The nullable distance also carries an int flag that both sides must agree on.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pharmacy(
    val npi: String,
    val name: String,
    val distanceInMiles: Double?,
    val addressLine1: String,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val zip4: String?,
    val contactNumber: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(npi)
        parcel.writeString(name)
        // A presence flag precedes the nullable distance.
        val distanceInMiles = this.distanceInMiles
        // Flag 0 is written with no double after it, and createFromParcel reads a double only when
        // the flag is nonzero. If the two sides disagree, every later string is read from the
        // wrong place.
        if (distanceInMiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distanceInMiles)
        }
        // These writes must stay in the same order as the remaining constructor arguments in
        // createFromParcel.
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(zip4)
        parcel.writeString(contactNumber)
    }

    /**
     * A return of 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pharmacy> {
        override fun createFromParcel(parcel: Parcel): Pharmacy {
            // The non-null assertions on npi, name and addressLine1 throw if the parcel holds null
            // there. This matches their non-null types.
            return Pharmacy(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * This lets Parcel allocate typed arrays of Pharmacy when it reads a parcelled array or
         * list.
         */
        override fun newArray(size: Int): Array<Pharmacy?> {
            return arrayOfNulls(size)
        }
    }
}
