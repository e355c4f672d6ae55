/*
 * Handles the prime member id step. Entered text is stored in the interactor, and updateNextStep
 * toggles the spinner according to whether the stored value is empty. onNext shows the stored
 * value, run through PhoneNumberFormatter, as the title. The remaining callbacks only send
 * analytics, with onCancel also clearing the interactor's value.
 */
package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

class PrimeMemberPresenter(
    val esiAnalyticsTracker: CheckoutActions
): PrimeMemberPresenterBase() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.openPrimeMemberId()
    }

    override fun onSet() {
        view?.showSubtitle(interactor.label)
        updateNextStep()
    }

    override fun onBack() {
        esiAnalyticsTracker.trackPrimeMemberIdAccordionClick()
    }

    override fun onNext() {
        showFormattedValue()
    }

    override fun onSkip() {
        esiAnalyticsTracker.trackPrimeMemberIdCallUsClick()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackPrimeMemberIdNextClick()
        interactor.clear()
    }

    private fun showFormattedValue() {
        // show the prime member id in its formatted form
        val formattedPrimeMemberId = PhoneNumberFormatter.formatNumber(interactor.value)
        // The formatted text is only displayed; the interactor keeps the raw value as entered.
        view?.showTitle(formattedPrimeMemberId)
    }

    override fun onPrimeMemberIdEntered(primeMemberId: String) {
        interactor.setValue(primeMemberId)
        updateNextStep()
    }

    private fun updateNextStep() {
        if (interactor.isEmpty) {
            view?.hideSpinner()
        } else {
            view?.showSpinner()
        }
    }

}
