/*
 * Shows a dialog with the interactor's title and subtitle when set. It records keyboard hides, and
 * on Next it records analytics before dismissing the dialog. A null held value skips the dialog
 * calls.
 */
package app.cart.review

import app.analytics.EsiAnalyticsTracker

class RefillAnalyticsPresenter(private val analyticsTracker: EsiAnalyticsTracker) : BaseCheckoutPresenter() {
    override fun onSet() {
        (value as DialogHandler?)?.showDialog(interactor.titleText, interactor.subtitleText)
    }

    override fun hideKeyboard() {
        analyticsTracker.trackKeyboardHidden()
    }

    override fun onNextClicked() {
        analyticsTracker.trackNextClicked()
        (value as DialogHandler?)?.dismissDialog()
    }
}
