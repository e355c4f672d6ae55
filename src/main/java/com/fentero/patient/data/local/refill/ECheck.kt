/*
 * Holds the last four digits of an e-check account as a non-null string, readable from JSON
 * through its generated adapter and parcelable for passing between Android components.
 */
package com.fentero.patient.data.local.refill

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ECheck(
    val accountLast4Digits: String
) : Parcelable {
    /**
     * Expects a non-null string at this parcel position; a null there makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountLast4Digits)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ECheck> {
        override fun createFromParcel(parcel: Parcel): ECheck {
            return ECheck(parcel)
        }

        override fun newArray(size: Int): Array<ECheck?> {
            return arrayOfNulls(size)
        }
    }
}
