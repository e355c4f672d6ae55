/*
 * Holds the cart's prescription and non-prescription lists together with the Medicare plan flags,
 * and answers the CartReviewState queries the presenter uses to choose header banners.
 */
package app.cart.review2

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.remote.cart.CartItemDetails
import com.fentero.core.data.remote.cart.OtcCartItemDetails

class CartReviewData(
  val prescriptionList: List<CartReviewItem>,
  val nonPrescriptionList: List<OtcCartItemDetails>,
  private val medicarePlanOptedIn: Boolean,
  private var medicarePlanEnrolled: Boolean,
) : CartReviewState {

  /**
   * Counts only items whose flag is exactly true, and any count above zero returns true; for
   * example, one enrolling item out of three is enough.
   */
  override fun hasItemsEnrollingInAutoRefill(): Boolean {
    return prescriptionList.count { cartItem -> cartItem.cartItemDetails.shouldEnrollInAutoRefill == true } > 0
  }

  override fun hasAutoRefillEligiblePrescriptions(): Boolean =
    prescriptionList.count { cartItem -> cartItem.prescription.autoRefillEligible } > 0

  override fun hasItemsLikelyToBenefitFromPaymentPlan(): Boolean {
    return prescriptionList.any { cartReviewItem ->
      cartReviewItem.cartItemDetails.prescriptionMedicarePaymentPlanStatus ==
        CartItemDetails.PrescriptionMedicarePaymentPlanStatus.LIKELY_TO_BENEFIT
    }
  }

  override fun isMedicarePlanOptedIn(): Boolean {
    return medicarePlanOptedIn
  }

  override fun isMedicarePlanEnrolled(): Boolean {
    return medicarePlanEnrolled
  }

  /**
   * The cart is empty only when both lists are empty, so zero prescriptions plus one
   * non-prescription item still counts as not empty.
   */
  override fun isCartEmpty(): Boolean = prescriptionList.isEmpty() && nonPrescriptionList.isEmpty()
}
