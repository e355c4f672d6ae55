package app.melderel

import app.analytics.CheckoutActions

class MeldeRelCheckPresenter( private val analyticsTracker: CheckoutActions )
    : MeldeRelBaseCheckPresenter( ) {
    override fun hideKeyboard() {
        analyticsTracker.trackCheckBack()
    }

    /**
     * Refreshing only cancels the view. Nothing is reloaded.
     */
    override fun refreshView() {
        view?.cancel()
    }
}
