package app.cart.review2

/** What the cart header asks about the cart (CartReviewData answers it). */
interface CartReviewState {
  fun hasItemsEnrollingInAutoRefill(): Boolean
  fun hasAutoRefillEligiblePrescriptions(): Boolean
  fun hasItemsLikelyToBenefitFromPaymentPlan(): Boolean
  fun isMedicarePlanOptedIn(): Boolean
  fun isMedicarePlanEnrolled(): Boolean
  fun isCartEmpty(): Boolean
}
