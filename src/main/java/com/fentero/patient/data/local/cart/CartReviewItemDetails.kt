package com.fentero.patient.data.local.cart

import android.os.Parcelable
import com.fentero.patient.data.remote.cart.CartItem
import com.fentero.patient.data.remote.cart.CartItemDetails
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Locally stored value object representing specific cart details about a cached [CartItem].
 *
 * @property rxNumber prescription number for the prescription in the cart
 * @property pharmacyNumber pharmacy number for which this prescription can be serviced
 * @property price item price of this cart item
 * @property shouldEnrollInAutoRefill flag indicating if patient wishes to enroll in auto refill
 * @property isValid flag indicating if this cart item is valid
 */
@Parcelize
data class CartReviewItemDetails(
  val rxNumber: String,
  val pharmacyNumber: String,
  val price: BigDecimal? = null,
  val shouldEnrollInAutoRefill: Boolean,
  val isValid: Boolean? = null
) : Parcelable {

  /**
   * Returns a [CartReviewItemDetails] with updated [shouldEnrollInAutoRefill] value
   *
   * @param shouldEnrollInAutoRefill value to use for [shouldEnrollInAutoRefill]
   * @return a copy [CartReviewItemDetails] with updated [shouldEnrollInAutoRefill]
   */
  fun withShouldEnrollInAutoRefill(shouldEnrollInAutoRefill: Boolean): CartReviewItemDetails {
    // Every other field, including a null price or isValid, is carried over unchanged.
    return copy(shouldEnrollInAutoRefill = shouldEnrollInAutoRefill)
  }

  companion object {

    /**
     * Builds a [CartReviewItemDetails] value object from [cartItemDetails].
     *
     * @param cartItemDetails [CartItemDetails] to convert
     * @return [CartReviewItemDetails] converted from [cartItemDetails]
     */
    fun from(cartItemDetails: CartItemDetails): CartReviewItemDetails {
      // Only this overload fills price and isValid, taking the source values as they are.
      return CartReviewItemDetails(
          rxNumber = cartItemDetails.rxNumber,
          pharmacyNumber = cartItemDetails.pharmacyNumber,
          price = cartItemDetails.itemPrice,
          shouldEnrollInAutoRefill = cartItemDetails.shouldEnrollInAutoRefill,
          isValid = cartItemDetails.isValid
      )
    }

    /**
     * Builds a [CartReviewItemDetails] value object from [cartItem].
     *
     * @param cartItem [CartItem] to convert
     * @return [CartReviewItemDetails] converted from [cartItem]
     */
    fun from(cartItem: CartItem): CartReviewItemDetails {
      // Price and isValid stay at their null defaults here, so a null in either may mean the item
      // was built from a CartItem. The auto refill flag is read from enrollInAutoRefill.
      return CartReviewItemDetails(
        rxNumber = cartItem.rxNumber,
        pharmacyNumber = cartItem.pharmacyNumber,
        shouldEnrollInAutoRefill = cartItem.enrollInAutoRefill
      )
    }
  }
}
