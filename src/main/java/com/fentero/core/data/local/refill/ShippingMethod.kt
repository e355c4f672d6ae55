/*
 * Pairs a shipping type with an optional charge and parcels them by enum name and charge. It also
 * offers a zero-charge standard fallback and a conversion from the remote response model.
 */
package com.fentero.core.data.local.refill

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.cart.ShippingMethodResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(
    generateAdapter = true
)
data class ShippingMethod(
    val type: ShippingType,
    val charge: BigDecimal?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is stored by its enum name. createFromParcel rebuilds it with valueOf, which
        // throws if the name matches no ShippingType constant.
        parcel.writeString(type.name)
        parcel.writeSerializable(charge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingMethod> = Creator()

        val FALLBACK = ShippingMethod(ShippingType.STANDARD, BigDecimal.ZERO)

        fun from(shippingMethodResponse: ShippingMethodResponse): ShippingMethod =
            ShippingMethod(shippingMethodResponse.type, shippingMethodResponse.charge)
    }

    class Creator : Parcelable.Creator<ShippingMethod> {
        override fun createFromParcel(parcel: Parcel): ShippingMethod {
            // Reads fields in write order; a null charge round-trips as null.
            return ShippingMethod(
                ShippingType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<ShippingMethod?> {
            return arrayOfNulls(size)
        }
    }
}
