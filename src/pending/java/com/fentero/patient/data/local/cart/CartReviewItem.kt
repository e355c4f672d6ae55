package com.fentero.patient.data.local.cart

import android.os.Parcelable
import com.fentero.patient.data.local.prescription.Prescription
import kotlinx.parcelize.Parcelize

/**
 * Locally stored value object representing data about a prescription cart item to be reviewed.
 * Contains a [Prescription] and [CartReviewItemDetails] as a single distinct cart item.
 */
@Parcelize
data class CartReviewItem(
  val prescription: Prescription,
  val cartItemDetails: CartReviewItemDetails
) : Parcelable {

  /**
   * Returns a [CartReviewItem] with updated [CartReviewItemDetails.shouldEnrollInAutoRefill] value
   *
   * @param shouldEnrollInAutoRefill value to use for [CartReviewItemDetails.shouldEnrollInAutoRefill]
   * @return a copy [CartReviewItem] with updated [shouldEnrollInAutoRefill]
   */
  fun withUpdatedShouldEnrollInAutoRefill(shouldEnrollInAutoRefill: Boolean): CartReviewItem {
    // Returns a new item and leaves this one unchanged; only the details are replaced, and the
    // same prescription reference is carried over.
    return copy(
      cartItemDetails = cartItemDetails.withShouldEnrollInAutoRefill(shouldEnrollInAutoRefill)
    )
  }
}
