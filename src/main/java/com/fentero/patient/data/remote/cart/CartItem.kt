/*
 * Cart entry with the same three fields as AddPrescriptionToCartRequest. Moshi can decode it, and
 * it can be passed through a Parcel. writeToParcel and CREATOR must handle the fields in the same
 * order. from copies the values out of a CartItemDetails.
 */
package com.fentero.patient.data.remote.cart

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItem(
        val rxNumber: String,
        val pharmacyNumber: String,
        val enrollInAutoRefill: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(rxNumber)
            writeString(pharmacyNumber)
            // True is written as 1 and false as 0.
            writeInt(if (enrollInAutoRefill) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = object : Parcelable.Creator<CartItem> {
            override fun createFromParcel(source: Parcel) =
                    CartItem(source.readString()!!, source.readString()!!, source.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<CartItem>(size)
        }

        fun from(cartItemDetails: CartItemDetails): CartItem {
            with(cartItemDetails) {
                // shouldEnrollInAutoRefill is carried into the enrollInAutoRefill field.
                return CartItem(rxNumber, pharmacyNumber, shouldEnrollInAutoRefill)
            }
        }
    }
}
