/*
 * Holds an emergency text and its version. JSON supplies the text under the key textBody, and the
 * class travels between Android components as a Parcelable. The Parcel constructor reads the two
 * strings back in the same order that writeToParcel writes them.
 */
package com.fentero.core.data.local.emergency

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyMessage(
    @Json(name = "textBody") val message: String,
    val version: String
) : Parcelable {
    /**
     * Both reads use !!, so a null written in either slot throws a NullPointerException here
     * instead of producing a message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmergencyMessage> {
            override fun createFromParcel(parcel: Parcel): EmergencyMessage {
                return EmergencyMessage(parcel)
            }

            override fun newArray(size: Int): Array<EmergencyMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
