/*
 * Builds a local shipment from a ShipmentResponse, resolving each prescription against the member
 * list and the order's place date, and makes it Parcelable. The parcel layout is a prescription
 * count, the prescriptions inline, a 0/1 presence flag with optional tracking details, and then
 * the serialized estimated delivery date.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.order.ShipmentResponse
import java.time.LocalDate

data class OrderShipment (
    val prescriptions: List<ShipmentPrescription>,
    val trackingDetails: TrackingDetails?,
    val estimatedDeliveryDate: LocalDate?
) : Parcelable {
    companion object {
        fun from(shipmentResponse: ShipmentResponse, memberList: List<Member>, orderPlaceDate: LocalDate): OrderShipment {
            val shipmentPrescriptions = shipmentResponse.prescriptions.map {
                // Each prescription also receives the shipment-level estimated delivery date along
                // with the members and the order place date.
                ShipmentPrescription.from(
                    it,
                    memberList,
                    orderPlaceDate,
                    shipmentResponse.estimatedDeliveryDate
                )
            }
            // A missing tracking block stays null rather than being converted.
            val trackingDetails = shipmentResponse.trackingDetails?.let { TrackingDetails.from(it) }
            return OrderShipment(
                prescriptions = shipmentPrescriptions,
                trackingDetails = trackingDetails,
                estimatedDeliveryDate = shipmentResponse.estimatedDeliveryDate
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderShipment> = object : Parcelable.Creator<OrderShipment> {
            override fun createFromParcel(parcel: Parcel): OrderShipment {
                val size = parcel.readInt()
                val listShipments = mutableListOf<ShipmentPrescription>()
                repeat(size) {
                    listShipments.add(ShipmentPrescription.CREATOR.createFromParcel(parcel))
                }
                // Reads the 0/1 flag that writeToParcel writes before the tracking record; any
                // nonzero value means a TrackingDetails record follows.
                val trackingDetails = if(parcel.readInt() != 0) TrackingDetails.CREATOR.createFromParcel(parcel) else null
                // The date is read last to match the write order; a null written by
                // writeSerializable reads back as null, which the nullable cast accepts.
                return OrderShipment(listShipments, trackingDetails, parcel.readSerializable() as LocalDate?)
            }

            override fun newArray(size: Int): Array<OrderShipment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(prescriptions.size)
        prescriptions.forEach {
            it.writeToParcel(dest, flags)
        }
        // A flag is written first so the reader can tell whether a TrackingDetails record follows,
        // since a null has no fields to write.
        if (trackingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            trackingDetails.writeToParcel(dest, flags)
        }
        dest.writeSerializable(estimatedDeliveryDate)
    }
}
