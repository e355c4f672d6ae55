/*
 * Holds an order's confirmation number and its item details. Moshi can decode it from JSON, and it
 * implements Parcelable by hand so it can be passed between Android components.
 */
package com.fentero.patient.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartOrderConfirmation(
    val confirmationNumber: String,
    val cartItemDetails: List<CartItemDetails>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartOrderConfirmation> =
            object : Parcelable.Creator<CartOrderConfirmation> {
            override fun createFromParcel(parcel: Parcel): CartOrderConfirmation {
                // Assumes a non-null string was written first; if the parcel holds null at this
                // position, the !! throws.
                val confirmationNumber = parcel.readString()!!
                // Items are stored as a count followed by each item's own parcel data
                val size = parcel.readInt()
                // The read order must mirror writeToParcel exactly: the string, then the count,
                // then each item.
                val cartItemDetails = ArrayList<CartItemDetails>(size)
                for (i in 0 until size) {
                    // Each item reads its own fields from the same parcel, which moves the read
                    // position forward for the next item.
                    cartItemDetails.add(CartItemDetails.CREATOR.createFromParcel(parcel))
                }
                return CartOrderConfirmation(confirmationNumber, cartItemDetails)
            }

            override fun newArray(size: Int): Array<CartOrderConfirmation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(confirmationNumber)
        // The count is written first so createFromParcel knows how many items follow; for 3 items
        // the parcel holds the number 3 followed by three item payloads.
        writeInt(cartItemDetails.size)
        for (cartItemDetail in cartItemDetails) {
            cartItemDetail.writeToParcel(this, flags)
        }
    }
}
