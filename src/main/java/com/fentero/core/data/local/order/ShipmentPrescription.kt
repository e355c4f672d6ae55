/*
 * Holds one prescription from a shipment in local form. It is built from a network response and
 * passed between Android components as a Parcelable. from() maps the response and picks the
 * matching member from a given list. CREATOR and writeToParcel must handle the eight fields in the
 * same order, and the drug, status and member each use their own parcel code.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.order.ShipmentPrescriptionResponse
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

data class ShipmentPrescription(
    val displayableRxNumber: String,
    val invoiceNumber: String?,
    val drug: PrescriptionDrug,
    val orderStatus: OrderStatus,
    val member: Member,
    val orderPlaceDate: LocalDate,
    val estimatedDeliveryDate: LocalDate?,
    val pharmacyName: String?
): Parcelable{
    companion object {
        fun from(
            shipmentPrescriptionResponse: ShipmentPrescriptionResponse,
            memberList: List<Member>,
            orderPlaceDate: LocalDate,
            estimatedDeliveryDate: LocalDate?
        ): ShipmentPrescription {
            // When the response has no displayable number, rxNumber and pharmacyNumber are joined,
            // so "123" and "45" give "12345".
            val displayableRxNumber =
                shipmentPrescriptionResponse.displayableRxNumber
                    ?: (shipmentPrescriptionResponse.rxNumber + shipmentPrescriptionResponse.pharmacyNumber)
            val invoiceNumber = shipmentPrescriptionResponse.invoiceNumber
            val drug = PrescriptionDrug.from(shipmentPrescriptionResponse.drug)
            val orderStatus = OrderStatus.from(shipmentPrescriptionResponse.orderStatus)
            // If several members share the personNumber, the first one wins. If none match, or the
            // list is empty, Member.default is built from the response's personNumber, so member
            // is never null.
            val matchingMember = memberList.firstOrNull {
                it.personNumber == shipmentPrescriptionResponse.personNumber
            } ?: Member.default(shipmentPrescriptionResponse.personNumber)
            val pharmacyName = shipmentPrescriptionResponse.pharmacyName

            return ShipmentPrescription(
                displayableRxNumber = displayableRxNumber,
                invoiceNumber = invoiceNumber,
                drug = drug,
                orderStatus = orderStatus,
                member = matchingMember,
                orderPlaceDate = orderPlaceDate,
                estimatedDeliveryDate = estimatedDeliveryDate,
                pharmacyName = pharmacyName
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShipmentPrescription> {
            // Values are read in exactly the order writeToParcel writes them. displayableRxNumber
            // is asserted with !!, so a null read at that position throws.
            override fun createFromParcel(parcel: Parcel) = ShipmentPrescription(
                displayableRxNumber = parcel.readString()!!,
                invoiceNumber = parcel.readString(),
                drug = parcelableCreator<PrescriptionDrug>().createFromParcel(parcel),
                orderStatus = OrderStatus.CREATOR.createFromParcel(parcel),
                member = Member.CREATOR.createFromParcel(parcel),
                orderPlaceDate = parcel.readSerializable() as LocalDate,
                estimatedDeliveryDate = parcel.readSerializable() as LocalDate?,
                pharmacyName = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ShipmentPrescription>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must mirror createFromParcel. The flags are passed through unchanged to the
     * nested drug, status and member writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(displayableRxNumber)
        writeString(invoiceNumber)
        drug.writeToParcel(parcel, flags)
        orderStatus.writeToParcel(parcel, flags)
        member.writeToParcel(parcel, flags)
        writeSerializable(orderPlaceDate)
        // writeSerializable accepts null, so a missing estimated delivery date comes back as null.
        writeSerializable(estimatedDeliveryDate)
        writeString(pharmacyName)
    }
}
