/*
 * Runs the personal-info form. Each field change stores the value in the interactor and calls
 * updateViewState, which recomputes per-field error display. It enables the action button only
 * when both names, sex at birth and birth date are valid and consent is either fresh or already
 * submitted. interactor.isAddressValid selects between two modes in onSet, onNextClicked,
 * onBackClicked and hideKeyboard: when true, the screen saves and closes; when false, it continues
 * forward. onSet fills the form from stored interactor values before running the first validation
 * pass.
 */
package app.registration

import app.analytics.CheckoutActions
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import java.time.LocalDate

class PersonalInfoPresenterImpl(
    val esiAnalyticsTracker: CheckoutActions
): PersonalInfoPresenter() {

    override fun onFirstNameChanged(firstName: String) {
        interactor.setFirstName(firstName)
        updateViewState()
    }

    override fun onLastNameChanged(lastName: String) {
        interactor.setMiddleName(lastName)
        updateViewState()
    }

    override fun onDateOfBirthChanged(dateOfBirth: LocalDate) {
        interactor.setBirthDate(dateOfBirth)
        // The picker is given the same date that was just stored, keeping the displayed value in
        // step with the interactor.
        view?.showDatePicker(dateOfBirth)
        updateViewState()
    }

    override fun onSexAtBirthChanged(gender: DesignatedSexAtBirth) {
        interactor.setSexAtBirth(gender)
        view?.setSexAtBirth(gender)
        updateViewState()
    }

    override fun onConsentChanged(consented: Boolean) {
        interactor.setEligible(consented)
        updateViewState()
    }

    override fun onContinueClicked() {
        view?.closeScreen()
    }

    override fun onDobInfoClicked() {
        view?.showBirthDate(interactor.expiryDate)
    }

    override fun onNextClicked() {
        val firstName = interactor.middleName
        val lastName = interactor.lastName
        // Only the pattern check runs here. The non-blank requirement lives in updateViewState,
        // which disables the button for blank names.
        if (!interactor.matchesName(firstName) || !interactor.matchesName(lastName)) {
            return
        }
        // With isAddressValid set, the date is cleared and saving is tracked before the screen
        // closes. Otherwise continuing is tracked and onDone moves on.
        if(interactor.isAddressValid) {
            interactor.clearDate()
            esiAnalyticsTracker.trackPersonalInfoSaved()
            view?.closeScreen()
        } else {
            esiAnalyticsTracker.trackPersonalInfoContinued()
            view?.onDone()
        }
    }

    override fun onBackClicked() {
        // The exit dialog (onBack) shows only in the edit flow with unsaved changes. Every other case
        // closes the screen.
        if (interactor.isAddressValid && interactor.isDirty) {
            view?.onBack()
        } else {
            view?.closeScreen()
        }
    }

    override fun hideKeyboard() {
        if (interactor.isAddressValid) {
            esiAnalyticsTracker.trackEditPersonalInfoViewed()
        } else {
            esiAnalyticsTracker.trackPersonalInfoViewed()
        }
    }

    override fun onSet() {
        when {
            interactor.isAddressValid -> {
                view?.hideLoading()
                view?.submitForm()
                view?.onClose()
            }

            else -> {
                view?.showForm()
                view?.showLoading()
                view?.onRetry()
            }
        }
        view?.fillForm(
            interactor.middleName,
            interactor.lastName,
            interactor.birthDate,
            interactor.sexAtBirth,
            interactor.isSubmitted
        )
        updateViewState()
    }

    private fun updateViewState() {
        // A name counts as valid only if it matches and is non-blank.
        val validFirstName =
            interactor.matchesName(interactor.middleName) && interactor.middleName.isNotBlank()
        val validLastName =
            interactor.matchesName(interactor.lastName) && interactor.lastName.isNotBlank()
        val validGender = interactor.sexAtBirth != null
        val validDoB = interactor.birthDate != null
        val required = interactor.isEligible

        // The error shows only for non-blank invalid text, so an empty field gets no error but
        // still disables the button below.
        if (!validFirstName && interactor.middleName.isNotBlank()) {
            view?.showNameError()
        } else {
            view?.onNext()
        }

        if (!validLastName && interactor.lastName.isNotBlank()) {
            view?.showDateError()
        } else {
            view?.onCancel()
        }

        // A missing birth date calls neither method. When a date is present, consent (fresh or
        // submitted) picks clearErrors over onSkip.
        if (validDoB) {
            if (required || interactor.isSubmitted) {
                view?.clearErrors()
            } else {
                view?.onSkip()
            }
        }

        // Either fresh or stored consent is enough. All five checks must pass to enable the action
        // button (showIneligible).
        if ((!interactor.isEligible && !interactor.isSubmitted) ||
            !validFirstName || !validLastName || !validGender || !validDoB
        ) {

            // For example, all fields valid but with both isEligible and isSubmitted false takes
            // this branch and disables the button.
            view?.disableActionButton()
        } else {
            view?.showIneligible()
        }

    }

}
