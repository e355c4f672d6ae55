/*
 * Forwards two presenter callbacks to analytics events; closing the screen also asks the view, if
 * attached, to refresh.
 */
package app.melderel

import app.analytics.CheckoutActions

class MeldeRelAnalyticsPresenter(
    private val analyticsTracker: CheckoutActions
) : MdLiveInstructionsPresenter() {

    override fun hideKeyboard() {
        analyticsTracker.openMdLiveInstructionsDialog()
    }

    override fun onScreenClosed() {
        analyticsTracker.trackGoToMdLiveClick()
        view?.refresh()
    }
}
