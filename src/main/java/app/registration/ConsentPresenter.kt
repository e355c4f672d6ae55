/*
 * Runs a yes/no consent step. The answer is kept in the interactor as a nullable checked flag:
 * submit stores true and back stores false, and each then updates the view and records analytics.
 * onSet redraws the view from whatever flag is stored.
 */
package app.registration

import app.analytics.CheckoutActions

class ConsentPresenter constructor(
    private val esiAnalyticsTracker: CheckoutActions
) : MoreAboutYouPresenterBase() {

    override fun onSet() {
        val consent = interactor.isChecked
        // Without a stored answer (or without a view) the unanswered state is shown
        consent?.let {
            when (it) {
                true -> enableEditing()?.hideKeyboard()
                false -> enableEditing()?.clearErrors()
            }
            enableEditing()?.onBackPressed()
        } ?: run {
            enableEditing()?.showSuccess()
            enableEditing()?.showSpinner()
            enableEditing()?.showNextStep()
        }
        // Runs after either branch above, so the label reaches the view for true, false and null
        // alike.
        enableEditing()?.showError(interactor.label)
    }

    override fun onNextClicked() {
        esiAnalyticsTracker.trackNextClicked()
        enableEditing()?.navigateNext()
    }

    override fun onEditClicked() {
        esiAnalyticsTracker.trackOhiHelpClick()
        enableEditing()?.hideSpinner()
    }

    override fun onBackClicked() {
        interactor.setChecked(false)
        enableEditing()?.showSuccess()
        enableEditing()?.clearErrors()
        enableEditing()?.onBackPressed()
        esiAnalyticsTracker.trackOhiNoClick()
    }

    override fun onSubmitClicked() {
        // Mirrors onBackClicked with the opposite flag, stored before the view calls so a later
        // onSet reads it.
        interactor.setChecked(true)
        enableEditing()?.showSpinner()
        enableEditing()?.hideKeyboard()
        enableEditing()?.onBackPressed()
        esiAnalyticsTracker.trackOhiYesClick()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackKeyboardHidden()
    }
}
