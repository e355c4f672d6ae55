/*
 * Pairs a person number with that person's available kit count, written to a parcel as a string
 * then an int and read back in the same order.
 */
package com.fentero.patient.data.remote.covidtestkits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CovidTestKitsAvailablePerMember(
    val personNumber: String,
    val availableKits: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personNumber)
        dest.writeInt(availableKits)
    }

    class Creator : Parcelable.Creator<CovidTestKitsAvailablePerMember> {
        override fun createFromParcel(parcel: Parcel): CovidTestKitsAvailablePerMember {
            // Arguments are evaluated left to right, so the string is read before the int,
            // matching writeToParcel; readString()!! throws if a null string was read.
            return CovidTestKitsAvailablePerMember(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<CovidTestKitsAvailablePerMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CovidTestKitsAvailablePerMember> = Creator()
    }
}
