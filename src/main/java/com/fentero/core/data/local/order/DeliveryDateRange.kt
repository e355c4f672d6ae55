/*
 * Holds an optional earliest and latest date as raw, unparsed strings. A generated Moshi adapter
 * reads it from JSON, and it also implements Parcelable so it can travel between Android
 * components.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDateRange(
    val earliestDate: String?,
    val latestDate: String?
) : Parcelable {
    /**
     * This reads the fields in the same order writeToParcel writes them, and a null written string
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earliestDate)
        parcel.writeString(latestDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDateRange> {
        override fun createFromParcel(parcel: Parcel): DeliveryDateRange {
            return DeliveryDateRange(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryDateRange?> {
            return arrayOfNulls(size)
        }
    }
}
