/*
 * Holds one order's summary as a Parcelable value built from the remote order response. from()
 * builds each nested part with that part's own from() and passes the member list and order date
 * into every shipment. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order. Each nullable field is written as an int flag, 0 for null and 1 for present,
 * followed by the value only when present, and the shipment list is written as a count followed by
 * each shipment.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.order.OrderSummaryResponse
import java.time.LocalDate

public data class OrderSummary(
    public val orderPlacedDate: LocalDate,
    public val shippingMethodType: ShippingType,
    public val shipments: List<OrderShipment>,
    public val shippingAddress: OrderDetailAddress?,
    public val paymentMethodType: PaymentType?,
    public val orderPrice: OrderPrice?,
    public val isShippingAddressChangeable: Boolean
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OrderSummary> = object : Parcelable.Creator<OrderSummary> {
            override fun createFromParcel(parcel: Parcel): OrderSummary {
                // The arguments read the parcel in exactly the order writeToParcel wrote it, so a
                // change to one side must be mirrored in the other or every later field is
                // misread.
                return OrderSummary(
                    parcel.readSerializable() as LocalDate,
                    ShippingType.valueOf(parcel.readString()!!),
                    List(parcel.readInt()) {
                        OrderShipment.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        OrderDetailAddress.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The payment type is restored by constant name, so valueOf throws
                        // IllegalArgumentException if the written name no longer matches a
                        // constant.
                        PaymentType.valueOf(parcel.readString()!!)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        OrderPrice.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OrderSummary?> {
                return arrayOfNulls(size)
            }
        }

        public fun from(
            orderSummaryResponse: OrderSummaryResponse,
            memberList: List<Member>
        ): OrderSummary = with(orderSummaryResponse) {
            OrderSummary(
                orderPlacedDate = orderPlacedDate,
                shippingMethodType = shippingMethodType,
                shipments = if (shipments != null) {
                    // Shipments with an empty prescriptions list are dropped, so a response with
                    // three shipments, one of them empty, yields two OrderShipment values.
                    shipments.filter { shipment ->
                        shipment.prescriptions.isNotEmpty()
                    }.map { shipment ->
                        OrderShipment.from(
                            shipment,
                            memberList,
                            orderPlacedDate
                        )
                    }
                } else {
                    // A null shipments list from the response becomes an empty list, so the local
                    // field is never null.
                    emptyList()
                },
                shippingAddress = shippingAddress?.let {
                    OrderDetailAddress.from(it)
                },
                paymentMethodType = paymentMethodType?.let {
                    PaymentType.from(it)
                },
                orderPrice = orderPrice?.let { OrderPrice.from(it) },
                isShippingAddressChangeable = shippingAddressChangeable
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // LocalDate goes through Java serialization and is cast back from readSerializable on
        // read.
        dest.writeSerializable(orderPlacedDate)
        // The enum is written by name to match ShippingType.valueOf in createFromParcel.
        dest.writeString(shippingMethodType.name)
        dest.writeInt(shipments.size)
        shipments.forEach { it.writeToParcel(dest, flags) }
        if (shippingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shippingAddress.writeToParcel(dest, flags)
        }
        if (paymentMethodType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentMethodType.name)
        }
        if (orderPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderPrice.writeToParcel(dest, flags)
        }
        // Written last, matching the final readInt in createFromParcel.
        dest.writeInt(if (isShippingAddressChangeable) 1 else 0)
    }
}
