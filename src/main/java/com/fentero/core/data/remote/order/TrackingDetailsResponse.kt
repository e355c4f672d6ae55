/*
 * Holds a shipment's tracking data, which is read from JSON by its adapter and passed between
 * Android components as a Parcelable. Only carrier is non-null.
 */
package com.fentero.core.data.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDetailsResponse(
    val trackingNumber: String?,
    val url: String?,
    val carrier: String,
    val currentStatus: String?
) : Parcelable {
    /**
     * Writes the four strings in declaration order, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackingNumber)
        parcel.writeString(url)
        parcel.writeString(carrier)
        parcel.writeString(currentStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrackingDetailsResponse> {
        /**
         * The non-null assertion on the third read throws if the parcel held null in the carrier
         * slot.
         */
        override fun createFromParcel(parcel: Parcel): TrackingDetailsResponse {
            return TrackingDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks it up when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingDetailsResponse> = Creator()
    }
}
