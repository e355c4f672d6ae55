/*
 * Presenter for the not-available-for-delivery screen; its hideKeyboard hook records the
 * coverage-details open event.
 */
package app.melderel

import app.analytics.CheckoutActions
import melderel.MeldeRelNotAvailableForDeliveryPresenter

class MeldeRelCheckPresenter( private val analyticsTracker: CheckoutActions )
    : MeldeRelNotAvailableForDeliveryPresenter( ) {
    override fun hideKeyboard() {
        analyticsTracker.openCoverageDetails()
    }

    /**
     * Closing only cancels the view. Nothing is reloaded.
     */
    override fun onCloseClicked() {
        view?.cancel()
    }
}
