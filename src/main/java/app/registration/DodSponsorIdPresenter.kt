/*
 * Handles the sponsor ID step. Each entry is written through the interactor and read back, and the
 * spinner shows only while SsnValidator.isNineDigits accepts the stored value. Continue records
 * analytics, then calls interactor.clear().
 */
package app.registration

import app.analytics.CheckoutActions
import app.checks.SsnValidator

class DodSponsorIdPresenter constructor(
    private val esiAnalyticsTracker: CheckoutActions
) : SsnPresenterBase() {

    override fun onSet() {
        enableEditing()?.showMessage(interactor.getValue())
        updateSsnState()
    }

    override fun onSsnEntered(ssn: String) {
        interactor.setValue(ssn)
        updateSsnState()
    }

    override fun onContinue() {
        esiAnalyticsTracker.trackSsnContinueClicked()
        interactor.clear()
    }
    override fun hideKeyboard() {
        esiAnalyticsTracker.trackSsnHideKeyboard()
    }

    /**
     * Shared by onSet and onSsnEntered, so the spinner follows the stored value rather than the
     * raw input.
     */
    fun updateSsnState() {
        if (SsnValidator.isNineDigits(interactor.getValue())) {
            enableEditing()?.showSpinner()
        } else {
            enableEditing()?.hideSpinner()
        }
    }
}
