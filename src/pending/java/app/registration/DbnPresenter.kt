package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

/**
 * Each tracked action only reports to the tracker; onCancel also clears the interactor after the
 * event is tracked.
 */
class DbnPresenter(
        val esiAnalyticsTracker: CheckoutActions
) : EmailPresenterBase() {

    override fun onLoad() {
        // Completion state is pushed before the continue button is evaluated.
        view?.setComplete(interactor.isComplete())
        updateContinueState()
    }

    override fun onHelp() {
        esiAnalyticsTracker.trackHelp()
    }

    override fun onBack() {
        esiAnalyticsTracker.trackBack()
    }

    override fun onNext() {
        showFormattedPhone()
    }

    fun showFormattedPhone() {
        view?.showPhoneNumber(PhoneNumberFormatter.formatNumber(interactor.getPhoneNumber()))
    }

    override fun onSkip() {
        esiAnalyticsTracker.trackSkip()
    }

    override fun onEmailEntered(dbn: String) {
        interactor.setDbn(dbn)
        // Re-evaluated on every entry so the continue button follows the interactor's validity.
        updateContinueState()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackCancel()
        interactor.clear()
    }

    private fun updateContinueState() {
        if (interactor.isValid()) {
            view?.enableContinue()
        } else {
            view?.disableContinue()
        }
    }
}
