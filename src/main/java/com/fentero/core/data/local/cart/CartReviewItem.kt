/*
 * Wraps a prescription and its cart review details as one Parcelable value. writeToParcel writes
 * the prescription's fields first and the details' fields right after them. CREATOR reads them
 * back in that same order, so changing the layout on either side means changing both.
 */
package com.fentero.core.data.local.cart

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.Prescription
import kotlinx.parcelize.parcelableCreator

data class CartReviewItem(
    val prescription: Prescription,
    val cartItemDetails: CartReviewItemDetails
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        prescription.writeToParcel(dest, flags)
        cartItemDetails.writeToParcel(dest, flags)
    }

    /**
     * Returns a new item whose details differ only in the auto-refill choice, and reuses the same
     * prescription.
     */
    fun withUpdatedShouldEnrollInAutoRefill(shouldEnrollInAutoRefill: Boolean): CartReviewItem {
        val details = cartItemDetails.withShouldEnrollInAutoRefill(shouldEnrollInAutoRefill)

        return copy(cartItemDetails = details)
    }

    companion object CREATOR : Parcelable.Creator<CartReviewItem> {
        override fun createFromParcel(parcel: Parcel): CartReviewItem {
            return CartReviewItem(
                parcelableCreator<Prescription>().createFromParcel(parcel),
                CartReviewItemDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CartReviewItem?> {
            return arrayOfNulls(size)
        }
    }
}
