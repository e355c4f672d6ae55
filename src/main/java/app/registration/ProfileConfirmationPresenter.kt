/*
 * Presents the profile confirmation step. On attach it shows the interactor's phone number,
 * formatted, together with the login details. Each user action logs its own analytics event and
 * then calls the matching view method.
 */
package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

class ProfileConfirmationPresenter(private val esiAnalyticsTracker: CheckoutActions) : PhonePresenterBase() {
    override fun onSet() {
        enableEditing()?.showMessage(PhoneNumberFormatter.formatNumber(interactor.value))
        enableEditing()?.showLoginDetails()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackProfileConfirmationViewed()
    }

    override fun onStart() {
        esiAnalyticsTracker.trackProfileConfirmationStart()
        enableEditing()?.hideLoading()
    }

    override fun onNext() {
        esiAnalyticsTracker.trackProfileConfirmationNext()
        // Passes the raw, unformatted value to the view, unlike onSet.
        enableEditing()?.showError(interactor.value)
    }

    override fun onSkip() {
        esiAnalyticsTracker.trackProfileConfirmationSkip()
        enableEditing()?.onSubmit()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackProfileConfirmationCancel()
        enableEditing()?.onCancel()
    }
}
