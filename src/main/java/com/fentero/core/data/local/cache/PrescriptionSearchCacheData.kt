/*
 * Carries the search text and two tracking flags through a Parcel in a fixed order: the string
 * first, then each Boolean written as 1 or 0.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable

data class PrescriptionSearchCacheData(
    val searchString: String,
    val isPrescriptionSearchStartTracked: Boolean,
    val isPrescriptionSearchEmptyTracked: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchString)
        parcel.writeInt(if (isPrescriptionSearchStartTracked) 1 else 0)
        parcel.writeInt(if (isPrescriptionSearchEmptyTracked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrescriptionSearchCacheData> {
        override fun createFromParcel(parcel: Parcel) = PrescriptionSearchCacheData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PrescriptionSearchCacheData>(size)
    }
}
