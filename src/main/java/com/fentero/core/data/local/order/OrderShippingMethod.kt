/*
 * Pairs a shipping type with an optional charge, copied directly from the response. It is parceled
 * as the enum constant's name followed by the serialized charge, and CREATOR reads these back in
 * the same order.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.order.OrderShippingMethodResponse
import java.math.BigDecimal

data class OrderShippingMethod(
    val type: ShippingType,
    val shippingCharge: BigDecimal?
) : Parcelable {
    companion object {
        fun from(orderShippingMethodResponse: OrderShippingMethodResponse): OrderShippingMethod {
            return OrderShippingMethod(
                type = orderShippingMethodResponse.type,
                shippingCharge = orderShippingMethodResponse.shippingCharge
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderShippingMethod> = object : Parcelable.Creator<OrderShippingMethod> {
            override fun createFromParcel(parcel: Parcel): OrderShippingMethod {
                return OrderShippingMethod(
                    type = ShippingType.valueOf(parcel.readString()!!),
                    shippingCharge = parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<OrderShippingMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeSerializable(shippingCharge)
    }
}
