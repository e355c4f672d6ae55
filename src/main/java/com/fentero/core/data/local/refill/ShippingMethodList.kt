/*
 * Holds an optional default shipping type and an optional list of shipping methods. Each nullable
 * part is parceled behind an int presence flag. FALLBACK supplies standard shipping as the
 * default, with the single fallback method.
 */
package com.fentero.core.data.local.refill

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ShippingMethodList(
    val defaultShippingMethodType: ShippingType?,
    val shippingMethods: List<ShippingMethod>? = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 followed by the value, or only 0 when the value is null. The reader treats 0 as
        // absent and any other int as present.
        defaultShippingMethodType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // For example, a list of two methods writes 1, then 2, then each method's own record in
        // order. A null list writes only 0, while an empty list writes 1 and 0.
        shippingMethods?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { method -> method.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingMethodList> = Creator()

        val FALLBACK = ShippingMethodList(ShippingType.STANDARD, listOf(ShippingMethod.FALLBACK))
    }

    class Creator : Parcelable.Creator<ShippingMethodList> {
        override fun createFromParcel(parcel: Parcel): ShippingMethodList {
            val defaultShippingMethodType = if (parcel.readInt() == 0) null
                else ShippingType.valueOf(parcel.readString()!!)
            val shippingMethods = if (parcel.readInt() == 0) null
                else (0 until parcel.readInt()).map { ShippingMethod.CREATOR.createFromParcel(parcel) }
            return ShippingMethodList(defaultShippingMethodType, shippingMethods)
        }

        override fun newArray(size: Int): Array<ShippingMethodList?> {
            return arrayOfNulls(size)
        }
    }
}
