/*
 * Presenter that forwards hideKeyboard to the checkout tracker and, on refresh, tells any attached
 * view to show data.
 */
package app.zalnotro

import app.analytics.CheckoutActions
import app.melderel.EsiAnalyticsBasePresenter

class EsiAnalyticsPresenter(private val esiAnalyticsTracker: CheckoutActions) : EsiAnalyticsBasePresenter() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHideKeyboard()
    }

    override fun refresh() {
        view?.showData()
    }
}
