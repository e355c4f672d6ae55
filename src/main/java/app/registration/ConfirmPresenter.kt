/*
 * Records analytics for the continue and keyboard-hide events on a confirm step, and on both
 * continue and back asks the attached view, if there is one, to refresh.
 */
package app.registration

import app.analytics.CheckoutActions

class ConfirmPresenter constructor(
    private val esiAnalyticsTracker: CheckoutActions
) : AddressPresenterBase() {
    override fun onContinueClicked() {
        esiAnalyticsTracker.trackConfirmContinueClicked()
        enableEditing()?.onRefresh()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackConfirmHideKeyboard()
    }

    override fun onBackClicked() {
        enableEditing()?.onRefresh()
    }
}
