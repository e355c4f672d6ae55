/*
 * Handles the order failure screen: resume and finish are tracked, dismiss only hides the error,
 * and hiding the keyboard does nothing.
 */
package app.cart.review

import app.analytics.CheckoutActions

class OrderFailurePresenter(
    private val esiAnalyticsTracker: CheckoutActions
) : OrderFailureBasePresenter() {

    override fun hideKeyboard() {}

    override fun onResume() {
        esiAnalyticsTracker.trackResume()
    }

    override fun onDismiss() {
        view?.dismissError()
    }

    override fun onFinish() {
        esiAnalyticsTracker.trackOrderFailureDoneClick()
        view?.dismissAndOpenOptions()
    }
}
