/*
 * Holds three LocalDate values and a string identifier, with every field required. A generated
 * Moshi adapter reads it from JSON. Its Parcelable support writes the dates with writeSerializable
 * and reads them back with a cast, so the read order in the parcel constructor must match the
 * write order in writeToParcel.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
class DeliveryOption(val processingDate: LocalDate, val deliveryDate: LocalDate, val shipByDate: LocalDate, val resourceId: String):
    Parcelable {

    /**
     * Each cast fails if the parcel holds something other than a LocalDate at that position. The
     * final !! throws if resourceId was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(processingDate)
        parcel.writeSerializable(deliveryDate)
        parcel.writeSerializable(shipByDate)
        parcel.writeString(resourceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOption> {
        override fun createFromParcel(parcel: Parcel): DeliveryOption {
            return DeliveryOption(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryOption?> {
            return arrayOfNulls(size)
        }
    }

}
