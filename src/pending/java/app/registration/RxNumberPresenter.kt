package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

class RxNumberPresenter(private val esiAnalyticsTracker: CheckoutActions) : ZipPresenterBase() {
    override fun onSet() {
        enableEditing()?.showError(interactor.error)
        refreshNextState()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.openRegistrationRxNumber()
    }

    override fun onZipEntered(rxNumber: String) {
        // The Rx number is stored through error, which is also what isValid reads.
        interactor.error = rxNumber
        refreshNextState()
    }

    override fun onBack() {
        esiAnalyticsTracker.trackRxNumberBack()
    }

    override fun onNext() {
        showRxNumber()
    }

    override fun onSkip() {
        esiAnalyticsTracker.trackRxNumberSkip()
    }

    override fun onCancel() {
        // Tracked before interactor.clear(), so the event is recorded even if that call throws.
        esiAnalyticsTracker.trackRxNumberSubmit()
        interactor.clear()
    }

    private fun refreshNextState() {
        // Next is re-evaluated on load and on every entry, enabled only while isValid holds.
        if (interactor.isValid) {
            enableEditing()?.enableNext()
        } else {
            enableEditing()?.disableNext()
        }
    }

    private fun showRxNumber() {
        enableEditing()?.setRxNumber(PhoneNumberFormatter.formatNumber(interactor.value))
    }
}
