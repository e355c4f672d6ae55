/*
 * Carries a latitude and longitude pair that Moshi can serialize as JSON and Android can pass
 * between components in a Parcel.
 */
package com.fentero.core.data.local

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLong(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLong> = Creator()
    }

    class Creator : Parcelable.Creator<LatLong> {
        override fun createFromParcel(parcel: Parcel) =
            LatLong(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<LatLong?> =
            arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Latitude must be written before longitude, because createFromParcel reads the two doubles
     * back by position in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }
}
