/*
 * Holds a cart review result that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable; the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together.
 */
package com.fentero.patient.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.local.refill.ShippingMethodList
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CartReviewResponse(
        val shippingMethodList: ShippingMethodList,
        val totalPrice: BigDecimal,
        val rebateAmount: BigDecimal?,
        val cartItemDetails: List<CartItemDetails>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            ShippingMethodList.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal?,
            mutableListOf<CartItemDetails>().apply {
                // The count written first says how many items follow; a count of 0 yields an empty
                // list.
                val size = parcel.readInt()
                repeat(size) {
                    add(CartItemDetails.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        shippingMethodList.writeToParcel(parcel, flags)
        parcel.writeSerializable(totalPrice)
        // A null rebate is written as a null Serializable and read back as null.
        parcel.writeSerializable(rebateAmount)
        parcel.writeInt(cartItemDetails.size)
        cartItemDetails.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartReviewResponse> {
            override fun createFromParcel(parcel: Parcel): CartReviewResponse {
                return CartReviewResponse(parcel)
            }

            override fun newArray(size: Int): Array<CartReviewResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
