/*
 * Carries an order search string and two tracking flags, and writes them to a Parcel by hand.
 * Creator reads the three fields back in the same order they were written, because a Parcel is a
 * plain sequence with no field names.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable

data class OrderSearchCacheData(
    val searchString: String,
    val isOrderSearchStartTracked: Boolean,
    val isOrderSearchEmptyTracked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchString)
        // Booleans are written as the ints 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isOrderSearchStartTracked) 1 else 0)
        dest.writeInt(if (isOrderSearchEmptyTracked) 1 else 0)
    }

    class Creator : Parcelable.Creator<OrderSearchCacheData> {
        override fun newArray(size: Int): Array<OrderSearchCacheData?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): OrderSearchCacheData {
            return OrderSearchCacheData(
                searchString = parcel.readString()!!,
                isOrderSearchStartTracked = parcel.readInt() != 0,
                isOrderSearchEmptyTracked = parcel.readInt() != 0
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSearchCacheData> = Creator()
    }
}
