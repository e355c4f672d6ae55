/*
 * Tracks the covid test kits screen view, and on dismiss tells the attached view, if there is one,
 * that its dialog closed.
 */
package app.covidtest

import app.analytics.CheckoutActions

class CovidTestKitsScreenPresenter(
        private val esiAnalyticsTracker: CheckoutActions
) : ScreenPresenter() {
    override fun trackView() {
        esiAnalyticsTracker.trackCovidTestKitsScreen()
    }

    override fun dismiss() {
        val screenView = getView()
        screenView?.onDialogDismissed()
    }
}
