/*
 * Carries a shipment's carrier tracking data, copied field for field from the network response. It
 * can be sent between Android components as a Parcelable, and @JsonClass makes Moshi pair it with
 * a JSON adapter. Only carrier is required to be non-null.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.order.TrackingDetailsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDetails(
    val trackingNumber: String?,
    val url: String?,
    val carrier: String,
    val currentStatus: String?
) : Parcelable {
    companion object {
        fun from(trackingDetailsResponse: TrackingDetailsResponse) =
            TrackingDetails(
                trackingNumber = trackingDetailsResponse.trackingNumber,
                url = trackingDetailsResponse.url,
                carrier = trackingDetailsResponse.carrier,
                currentStatus = trackingDetailsResponse.currentStatus
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingDetails> {
            // Fields are read in the same order writeToParcel writes them; carrier is asserted
            // with !!, so a null in that position throws.
            override fun createFromParcel(parcel: Parcel) = TrackingDetails(
                trackingNumber = parcel.readString(),
                url = parcel.readString(),
                carrier = parcel.readString()!!,
                currentStatus = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TrackingDetails>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(trackingNumber)
        writeString(url)
        writeString(carrier)
        writeString(currentStatus)
    }
}
