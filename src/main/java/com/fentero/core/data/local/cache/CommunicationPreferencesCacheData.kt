/*
 * Parcelable bundle of contact details and communication preferences, written as three nullable
 * strings followed by a Preferences object.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.remote.profile.Preferences

data class CommunicationPreferencesCacheData(
        val email: String?,
        val voiceNumber: String?,
        val textNumber: String?,
        val preferences: Preferences
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        // createFromParcel reads the fields back in exactly this order. writeString and readString
        // carry null through the parcel, so the nullable strings need no separate presence flag.
        dest.writeString(email)
        dest.writeString(voiceNumber)
        dest.writeString(textNumber)
        preferences.writeToParcel(dest, flag)
    }

    @Suppress("unused")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationPreferencesCacheData> = object : Parcelable.Creator<CommunicationPreferencesCacheData> {
            // Preferences is read last because its data follows the three strings.
            override fun createFromParcel(parcel: Parcel): CommunicationPreferencesCacheData =
                    CommunicationPreferencesCacheData(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            Preferences.CREATOR.createFromParcel(parcel)
                    )

            override fun newArray(size: Int): Array<CommunicationPreferencesCacheData?> = arrayOfNulls(size)
        }
    }
}
