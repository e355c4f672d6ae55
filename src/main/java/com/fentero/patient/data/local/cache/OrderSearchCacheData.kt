/*
 * Holds an order search's text and two tracking flags and carries them through an Android Parcel.
 * writeToParcel writes the string first, then each flag as 1 or 0, and CREATOR reads them back in
 * that same order.
 */
package com.fentero.patient.data.local.cache

import android.os.Parcel
import android.os.Parcelable

data class OrderSearchCacheData(
    val searchString: String,
    val isOrderSearchStartTracked: Boolean,
    val isOrderSearchEmptyTracked: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSearchCacheData> =
            object : Parcelable.Creator<OrderSearchCacheData> {
                override fun createFromParcel(source: Parcel): OrderSearchCacheData {
                    // Reads must follow the write order in writeToParcel, and any non-zero int
                    // counts as true. The !! relies on searchString being non-null whenever it was
                    // written.
                    return OrderSearchCacheData(source.readString()!!, source.readInt() != 0, source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<OrderSearchCacheData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchString)
        dest.writeInt(if (isOrderSearchStartTracked) 1 else 0)
        dest.writeInt(if (isOrderSearchEmptyTracked) 1 else 0)
    }
}
