/*
 * Carries one upgrade URL, parsed from JSON by the Moshi adapter and passed between Android
 * components as a Parcelable holding just that string.
 */
package com.fentero.patient.data.local.forceupgrade

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForceUpgrade(val upgradeUrl: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(upgradeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForceUpgrade> {
        override fun createFromParcel(parcel: Parcel): ForceUpgrade {
            // Reads back the one string writeToParcel wrote; the field is non-null, so the !!
            // holds for parcels this class wrote.
            return ForceUpgrade(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ForceUpgrade?> {
            return arrayOfNulls(size)
        }
    }
}
