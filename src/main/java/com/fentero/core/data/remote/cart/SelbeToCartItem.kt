/*
 * Carries a person number, an ndc, a selected quantity and a pricing type. Moshi maps it using the
 * property names as JSON keys, and it is parcelled field by field in declaration order.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelbeToCartItem(
    val personNumber: String,
    val ndc: String,
    val selectedQuantity: Int,
    val pricingType: PricingType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personNumber)
        dest.writeString(ndc)
        dest.writeInt(selectedQuantity)
        // The enum goes into the parcel by constant name and comes back through valueOf, which
        // throws IllegalArgumentException for a name the current PricingType lacks.
        dest.writeString(pricingType.name)
    }

    class Creator : Parcelable.Creator<SelbeToCartItem> {
        override fun createFromParcel(parcel: Parcel): SelbeToCartItem {
            return SelbeToCartItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                PricingType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SelbeToCartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelbeToCartItem> = Creator()
    }
}
