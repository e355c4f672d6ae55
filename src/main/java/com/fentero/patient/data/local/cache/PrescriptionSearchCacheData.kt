/*
 * Keeps a prescription search's text and two tracking flags. It sends them through a Parcel as a
 * string followed by two ints, 1 for true and 0 for false.
 */
package com.fentero.patient.data.local.cache

import android.os.Parcel
import android.os.Parcelable

data class PrescriptionSearchCacheData(
    val searchString: String,
    val isPrescriptionSearchStartTracked: Boolean,
    val isPrescriptionSearchEmptyTracked: Boolean
) : Parcelable {

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<PrescriptionSearchCacheData> =
            object : Parcelable.Creator<PrescriptionSearchCacheData> {
                    override fun createFromParcel(source: Parcel):
                            PrescriptionSearchCacheData
                    {
                        // Reads follow the write order of writeToParcel, and a non-zero int reads
                        // as true. The !! relies on searchString never being written as null.
                        return PrescriptionSearchCacheData(
                            source.readString()!!,
                            source.readInt() != 0,
                            source.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<PrescriptionSearchCacheData?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchString)
        // The start flag must stay ahead of the empty flag to match the argument order used on the
        // read side.
        dest.writeInt(if (isPrescriptionSearchStartTracked) 1 else 0)
        dest.writeInt(if (isPrescriptionSearchEmptyTracked) 1 else 0)
    }
}
