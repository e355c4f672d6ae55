package app.melderel

import app.analytics.CheckoutActions

class MeldeRelAnalyticsPresenter(
    private val analyticsTracker: CheckoutActions
) : MdLiveInstructionsPresenter() {

    override fun hideKeyboard() {
        analyticsTracker.trackKeyboardHidden()
    }

    /**
     * The event is logged even when no view is attached to refresh.
     */
    override fun onScreenClosed() {
        analyticsTracker.trackScreenClosed()
        view?.refresh()
    }
}
