/*
 * Holds a person's first and last name. It can be read from JSON through Moshi and parcels as two
 * strings written and read in the same order.
 */
package com.fentero.patient.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonName(
        val first: String,
        val last: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(first)
            writeString(last)
        }
    }

    /**
     * Recomputed on each access by joining the two parts with one space, so "Ann" and "Lee" give
     * "Ann Lee".
     */
    val fullName: String
        get() = "$first $last"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonName> = object : Parcelable.Creator<PersonName> {
            override fun createFromParcel(parcel: Parcel): PersonName {
                // The strings are read in the order writeToParcel wrote them, first then last;
                // swapping either side would swap the names.
                return PersonName(
                    first = parcel.readString()!!,
                    last = parcel.readString()!!
                )
            }

            override fun newArray(i: Int): Array<PersonName?> {
                return arrayOfNulls(i)
            }
        }
    }
}
