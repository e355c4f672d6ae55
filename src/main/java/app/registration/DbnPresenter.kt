/*
 * Handles a single-value entry screen whose continue button follows the interactor's isValid
 * check, which is re-evaluated after restore and after every entry. hideKeyboard, back, skip and
 * cancel each report one analytics event, and cancel also clears the interactor. Next shows the
 * stored value formatted by PhoneNumberFormatter.
 */
package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter
import registration.EmailView

class DbnPresenter(
        val esiAnalyticsTracker: CheckoutActions
) : EmailPresenterBase() {

    override fun onSet() {
        // The cached DBN is restored before the continue button is evaluated.
        (view as EmailView?)?.setDbn(interactor.error)
        updateContinueState()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHelp()
    }

    override fun onBack() {
        esiAnalyticsTracker.trackBack()
    }

    override fun onNext() {
        showFormattedPhone()
    }

    fun showFormattedPhone() {
        (view as EmailView?)?.showMessage(PhoneNumberFormatter.formatNumber(interactor.value))
    }

    override fun onSkip() {
        esiAnalyticsTracker.trackSkip()
    }

    override fun onEmailEntered(dbn: String) {
        interactor.setValue(dbn)
        updateContinueState()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackCancel()
        interactor.clear()
    }

    /**
     * With no view attached both branches do nothing, and the next onSet applies the state again.
     */
    private fun updateContinueState() {
        if (interactor.isValid()) {
            (view as EmailView?)?.enableNext()
        } else {
            (view as EmailView?)?.disableNext()
        }
    }
}
