/*
 * Carries one new-prescription cart line between JSON and Android parcels. The Parcelable side
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. from copies
 * the same five fields out of a NewRx.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewRxEntity(val personNumber: String, val ndc: String, val prescriberNpi: String, val prescriberPhoneNumber: String, val covidTestKitQuantity: Int?) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(personNumber)
            writeString(ndc)
            writeString(prescriberNpi)
            writeString(prescriberPhoneNumber)
            // A nullable Int goes into the parcel as a flag followed by the value. Null writes
            // only 0, while 5 writes 1 and then 5, so the reader knows whether a second int
            // follows.
            covidTestKitQuantity.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewRxEntity> {
            // Must read in exactly the write order. The final argument reads the flag first and
            // reads the value int only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel): NewRxEntity = NewRxEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<NewRxEntity?> = arrayOfNulls(size)
        }

        fun from(newRx: NewRx) = NewRxEntity(
            personNumber = newRx.personNumber,
            ndc = newRx.ndc,
            prescriberNpi = newRx.prescriberNpi,
            prescriberPhoneNumber = newRx.prescriberPhoneNumber,
            covidTestKitQuantity = newRx.covidTestKitQuantity
        )
    }
}
