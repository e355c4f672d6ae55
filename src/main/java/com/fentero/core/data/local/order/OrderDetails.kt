/*
 * Holds one order's details as an immutable value, built from an OrderDetailsResponse and passed
 * between Android components through a hand-written Parcelable implementation. The companion's
 * from maps the response onto the constructor, turning nested objects into their local types
 * through each type's own from. writeToParcel and CREATOR.createFromParcel must handle fields in
 * exactly the same order and encoding, because a Parcel stores values with no field names.
 * Optional nested objects are preceded by an int flag, 0 for null and 1 for present.
 */
package com.fentero.core.data.local.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.remote.order.OrderDetailsResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

/**
 * Domain entity for order details.
 */
@JsonClass(generateAdapter = true)
data class OrderDetails(
    val personNumber: String,
    val rxNumber: String,
    val displayableRxNumber: String?,
    val invoiceNumber: String?,
    val pharmacyNumber: String,
    val pharmacyName: String?,
    val orderPlacedDate: LocalDate,
    val pricing: Pricing,
    val paymentMethodType: PaymentType?,
    val shippingAddress: OrderDetailAddress,
    val drug: PrescriptionDrug,
    val trackingDetails: TrackingDetails?,
    val orderStatus: OrderStatus,
    val isCancelable: Boolean,
    val isShippingAddressChangeable: Boolean,
    val estimatedDeliveryDate: LocalDate?,
    val isProcessingDateChangeable: Boolean,
    val isDeliveryDateSchedulable: Boolean,
    val isMissedPromisedDate: Boolean,
    val isCashFill: Boolean = false,
    val isCashEligible: Boolean = false,
    val isDodRefillConsentRequired: Boolean
) : Parcelable {
    companion object {
        /**
         * Arguments are positional, so their order must follow the constructor's; for example,
         * cashFill becomes isCashFill. paymentMethodType and trackingDetails are converted only
         * when present and otherwise stay null.
         */
        fun from(orderDetailsResponse: OrderDetailsResponse): OrderDetails {
            return OrderDetails(
                orderDetailsResponse.personNumber,
                orderDetailsResponse.rxNumber,
                orderDetailsResponse.displayableRxNumber,
                orderDetailsResponse.invoiceNumber,
                orderDetailsResponse.pharmacyNumber,
                orderDetailsResponse.pharmacyName,
                orderDetailsResponse.orderPlacedDate,
                Pricing.from(orderDetailsResponse.pricing),
                orderDetailsResponse.paymentMethodType?.let { type -> PaymentType.from(type) },
                OrderDetailAddress.from(orderDetailsResponse.shippingAddress),
                PrescriptionDrug.from(orderDetailsResponse.drug),
                orderDetailsResponse.trackingDetails?.let { details -> TrackingDetails.from(details) },
                OrderStatus.from(orderDetailsResponse.orderStatus),
                orderDetailsResponse.cancelable,
                orderDetailsResponse.shippingAddressChangeable,
                orderDetailsResponse.estimatedDeliveryDate,
                orderDetailsResponse.processingDateChangeable,
                orderDetailsResponse.deliveryDateSchedulable,
                orderDetailsResponse.missedPromisedDate,
                orderDetailsResponse.cashFill,
                orderDetailsResponse.cashEligible,
                orderDetailsResponse.dodRefillConsentRequired
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = object : Parcelable.Creator<OrderDetails> {
            // Reads values back in the order writeToParcel wrote them. Non-null strings are
            // asserted with !!. Booleans decode as true for any nonzero int, so a written 1 comes
            // back as true. PaymentType is rebuilt from its enum name with valueOf.
            override fun createFromParcel(parcel: Parcel): OrderDetails {
                return OrderDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as LocalDate,
                    Pricing.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!),
                    OrderDetailAddress.CREATOR.createFromParcel(parcel),
                    parcelableCreator<PrescriptionDrug>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TrackingDetails.CREATOR.createFromParcel(parcel),
                    OrderStatus.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract requires.
            override fun newArray(size: Int): Array<OrderDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because none of these fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personNumber)
        dest.writeString(rxNumber)
        dest.writeString(displayableRxNumber)
        dest.writeString(invoiceNumber)
        dest.writeString(pharmacyNumber)
        dest.writeString(pharmacyName)
        // LocalDate is written with writeSerializable, and createFromParcel reads it back with
        // readSerializable and a cast.
        dest.writeSerializable(orderPlacedDate)
        pricing.writeToParcel(dest, flags)
        // Writes a presence flag before the enum name so the reader knows whether a name follows.
        if (paymentMethodType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentMethodType!!.name)
        }
        shippingAddress.writeToParcel(dest, flags)
        // The reading side rebuilds drug through parcelableCreator<PrescriptionDrug>(), so that
        // creator must read the same layout PrescriptionDrug.writeToParcel produces.
        drug.writeToParcel(dest, flags)
        if (trackingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            trackingDetails!!.writeToParcel(dest, flags)
        }
        orderStatus.writeToParcel(dest, flags)
        // Each boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isCancelable) 1 else 0)
        dest.writeInt(if (isShippingAddressChangeable) 1 else 0)
        // The nullable date is written directly with no presence flag, and the reader casts the
        // result to LocalDate?.
        dest.writeSerializable(estimatedDeliveryDate)
        dest.writeInt(if (isProcessingDateChangeable) 1 else 0)
        dest.writeInt(if (isDeliveryDateSchedulable) 1 else 0)
        dest.writeInt(if (isMissedPromisedDate) 1 else 0)
        // isCashFill and isCashEligible default to false only for constructor calls that leave
        // them out. Here they are always written, so the values sent are the values read back.
        dest.writeInt(if (isCashFill) 1 else 0)
        dest.writeInt(if (isCashEligible) 1 else 0)
        dest.writeInt(if (isDodRefillConsentRequired) 1 else 0)
    }
}
