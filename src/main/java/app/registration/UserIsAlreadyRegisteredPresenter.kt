/*
 * Presents the already-registered screen. onSet hands three interactor values to the view, then
 * chooses the confirm path or the next-step path. Confirm and cancel each record analytics before
 * clearing fields or dismissing.
 */
package app.registration

import app.analytics.CheckoutActions

class UserIsAlreadyRegisteredPresenter constructor(
    private val esiAnalyticsTracker: CheckoutActions
) : ContactPresenterBase() {

    override fun onSet() {
        enableEditing()?.showAddressError(
            interactor.getFirstValue(),
            interactor.getEnteredValue(),
            interactor.getExpectedValue()
        )
        // Uses structural equality: an entered "abc" against an expected "abc" shows confirm, and
        // any difference shows the next step.
        if (interactor.getEnteredValue() == interactor.getExpectedValue()) {
            enableEditing()?.showConfirm()
        } else {
            enableEditing()?.showNextStep()
        }
    }


    override fun hideKeyboard() {
        esiAnalyticsTracker.trackPhoneHideKeyboard()
    }

    override fun onConfirmClicked() {
        esiAnalyticsTracker.trackConfirmClicked()
        enableEditing()?.clearFields()
    }

    override fun onCancelClicked() {
        esiAnalyticsTracker.trackPhoneCancelClicked()
        enableEditing()?.onDismiss()
    }
}
