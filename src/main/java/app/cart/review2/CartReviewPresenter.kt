/*
 * Picks the cart header banners from the interactor's state and the isM3HubEnabled flag, then
 * calls the matching view methods after clearing the header.
 */
package app.cart.review2

import app.analytics.FeatureFlags

class CartReviewPresenter(
  private val appFeatureFlags: FeatureFlags
) : BaseCartReviewPresenter() {

  override fun hideKeyboard() {}

  override fun onSet() {
    updateHeader()
  }

  fun updateHeader() {
    enableEditing()?.let { view ->
      with(view) {
        clearHeader()
        // An empty cart shows only the empty header, and return@let skips every banner check
        // below.
        when {
          interactor.isCartEmpty() -> {
            showEmptyHeader()
            return@let
          }
          interactor.hasItemsLikelyToBenefitFromPaymentPlan() && appFeatureFlags.isM3HubEnabled() -> {
            showMedicarePaymentPlanMessage()
          }
        }

        if (interactor.isMedicarePlanOptedIn()) enableEditing()?.showMedicarePlanOptedInMessage()

        if (interactor.isMedicarePlanOptedIn()) {
          // An enrolling item outranks an eligible one: if one item is enrolling and another is
          // only eligible, just the on banner appears.
          when {
            interactor.hasItemsEnrollingInAutoRefill() -> {
              showAutoRefillOnBanner()
            }
            interactor.hasAutoRefillEligiblePrescriptions() -> {
              showAutoRefillOffBanner()
            }
            else -> {
              // No-op
            }
          }
        }
      }
    }
  }
}
