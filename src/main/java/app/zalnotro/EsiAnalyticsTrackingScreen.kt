/*
 * Forwards hideKeyboard to the checkout tracker as a hide-keyboard event, and refresh asks the
 * view, if one is attached, to show data.
 */
package app.zalnotro

import app.analytics.CheckoutActions
import app.melderel.EsiAnalyticsTrackingBasePresenter

class EsiAnalyticsTrackingScreen(private val esiAnalyticsTracker: CheckoutActions) : EsiAnalyticsTrackingBasePresenter() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHideKeyboard()
    }

    override fun refresh() {
        view?.showData()
    }
}
