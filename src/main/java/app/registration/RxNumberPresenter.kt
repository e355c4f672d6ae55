/*
 * Presents the Rx number step. The number the user types is stored in the interactor's error
 * field. The next button is shown or hidden based on the interactor's validity, and submit clears
 * the interactor. The view is cast to RegistrationRxNumberView for each call specific to this
 * step.
 */
package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter
import presentation.RegistrationRxNumberView

class RxNumberPresenter(private val esiAnalyticsTracker: CheckoutActions) : ZipPresenterBase() {
    /**
     * A null view makes the nullable cast yield null and skips the call; a view of another type
     * makes the cast throw ClassCastException.
     */
    override fun onSet() {
        (enableEditing() as RegistrationRxNumberView?)?.setRxNumber(interactor.error)
        refreshNextState()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.openRegistrationRxNumber()
    }

    override fun onZipEntered(rxNumber: String) {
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
        esiAnalyticsTracker.trackRxNumberSubmit()
        interactor.clear()
    }

    private fun refreshNextState() {
        if (interactor.isValid) {
            (enableEditing() as RegistrationRxNumberView?)?.showNextButton()
        } else {
            (enableEditing() as RegistrationRxNumberView?)?.hideNextButton()
        }
    }

    private fun showRxNumber() {
        (enableEditing() as RegistrationRxNumberView?)?.showRegisterWithOtherForms(PhoneNumberFormatter.formatNumber(interactor.value))
    }
}
