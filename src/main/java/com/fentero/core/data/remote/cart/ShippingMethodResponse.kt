/*
 * Shipping method in a cart response: a ShippingType and an optional BigDecimal charge, parsed by
 * Moshi and passed between Android components as a Parcelable.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.refill.ShippingType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ShippingMethodResponse(
        val type: ShippingType,
        val charge: BigDecimal?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the enum by name, then the charge, and createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeSerializable(charge)
    }

    class Creator : Parcelable.Creator<ShippingMethodResponse> {
        override fun createFromParcel(source: Parcel) = ShippingMethodResponse(
                type = ShippingType.valueOf(source.readString()!!),
                charge = source.readSerializable() as BigDecimal?
        )

        override fun newArray(size: Int): Array<ShippingMethodResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("Unused")
        val CREATOR = Creator()
    }


}
