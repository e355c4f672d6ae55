/*
 * Describes one prescription order: its numbers, the patient, the drug, the placed date, the
 * status, and two flags for what the patient may still change. Moshi reads it from JSON, and the
 * JSON keys cancelable and shippingAddressChangeable fill isCancelable and
 * canChangeShippingAddress. As a Parcelable, the parcel constructor must read the fields in
 * exactly the order writeToParcel writes them, including the nested PersonName and OrderStatus, or
 * every later field is read wrongly.
 */
package com.fentero.patient.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.local.prescription.PersonName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Order(
    val rxNumber: String,
    val displayableRxNumber: String?,
    val invoiceNumber: String?,
    val pharmacyNumber: String,
    val personNumber: String,
    val personName: PersonName,
    val drugName: String,
    val drugStrength: String,
    val placedDate: LocalDate,
    val orderStatus: OrderStatus,
    @Json(name = "cancelable")
    val isCancelable: Boolean,
    @Json(name = "shippingAddressChangeable")
    val canChangeShippingAddress: Boolean
) : Parcelable {

    /**
     * Fields that are not nullable use !!, so a parcel holding null in one of those slots throws
     * here instead of building a bad Order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        PersonName.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        OrderStatus.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rxNumber)
        parcel.writeString(displayableRxNumber)
        parcel.writeString(invoiceNumber)
        parcel.writeString(pharmacyNumber)
        parcel.writeString(personNumber)
        personName.writeToParcel(parcel, flags)
        parcel.writeString(drugName)
        parcel.writeString(drugStrength)
        // placedDate goes through Java serialization, and the constructor casts it back to
        // LocalDate.
        parcel.writeSerializable(placedDate)
        orderStatus.writeToParcel(parcel, flags)
        // Booleans are stored as the ints 1 or 0 and read back as != 0, so true becomes 1 and then
        // true again.
        parcel.writeInt(if (isCancelable) 1 else 0)
        parcel.writeInt(if (canChangeShippingAddress) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
