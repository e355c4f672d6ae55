package app.registration

import app.analytics.CheckoutActions
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import java.time.LocalDate

/**
 * Each field handler writes the value to the interactor before calling updateViewState, so the
 * view state is always recomputed from stored values, not from the argument.
 */
class PersonalInfoPresenter2(
    val esiAnalyticsTracker: CheckoutActions
): PersonalInfoPresenter() {

    override fun onFirstNameChanged(firstName: String) {
        interactor.setFirstName(firstName)
        updateViewState()
    }

    override fun onLastNameChanged(lastName: String) {
        interactor.setLastName(lastName)
        updateViewState()
    }

    override fun onDateOfBirthChanged(dateOfBirth: LocalDate) {
        interactor.setDateOfBirth(dateOfBirth)
        view?.showDatePicker(dateOfBirth)
        updateViewState()
    }

    override fun onSexAtBirthChanged(gender: DesignatedSexAtBirth) {
        interactor.setGender(gender)
        view?.setSexAtBirth(gender)
        updateViewState()
    }

    override fun onConsentChanged(consented: Boolean) {
        interactor.setConsent(consented)
        updateViewState()
    }

    override fun onContinueClicked() {
        view?.submitForm()
    }

    override fun onDobInfoClicked() {
        view?.showBirthDate(interactor.pickerDate)
    }

    /**
     * Returns without tracking or navigating when either stored name fails isValidName. Only the
     * edit flow saves here, and it saves before tracking and submitting.
     */
    override fun onNextClicked() {
        val firstName = interactor.firstName
        val lastName = interactor.lastName
        if (!interactor.isValidName(firstName) || !interactor.isValidName(lastName)) {
            return
        }
        if(interactor.isEditFlow) {
            interactor.saveChanges()
            esiAnalyticsTracker.trackPersonalInfoSaved()
            view?.submitForm()
        } else {
            esiAnalyticsTracker.trackPersonalInfoContinued()
            view?.onDone()
        }
    }

    override fun onBackClicked() {
        // showForm is reached only in the edit flow with a pending step. Every other case calls
        // submitForm.
        if (interactor.isEditFlow && interactor.hasPendingStep) {
            view?.showForm()
        } else {
            view?.submitForm()
        }
    }

    override fun hideKeyboard() {
        if (interactor.isEditFlow) {
            esiAnalyticsTracker.trackEditPersonalInfoViewed()
        } else {
            esiAnalyticsTracker.trackPersonalInfoViewed()
        }
    }

    override fun onSet() {
        when {
            interactor.isEditFlow -> {
                view?.hideLoading()
                view?.onSkip()
                view?.onClose()
            }

            else -> {
                view?.onBack()
                view?.showLoading()
                view?.onRetry()
            }
        }
        // The form is filled after the flow-specific calls. updateViewState then runs on the
        // restored values, so the view state matches them on attach.
        view?.fillForm(
            interactor.firstName,
            interactor.lastName,
            interactor.dateOfBirth,
            interactor.gender,
            interactor.hasStoredConsent
        )
        updateViewState()
    }

    private fun updateViewState() {
        // A blank name counts as invalid here, but the branches below treat an invalid name
        // differently only when it is non-blank. An empty field takes the else branch.
        val validFirstName =
            interactor.isValidName(interactor.firstName) && interactor.firstName.isNotBlank()
        val validLastName =
            interactor.isValidName(interactor.lastName) && interactor.lastName.isNotBlank()
        val validGender = interactor.gender != null
        val validDoB = interactor.dateOfBirth != null
        val required = interactor.hasConsent

        if (!validFirstName && interactor.firstName.isNotBlank()) {
            view?.onCancel()
        } else {
            view?.showDateError()
        }

        if (!validLastName && interactor.lastName.isNotBlank()) {
            view?.showSexPicker()
        } else {
            view?.clearErrors()
        }

        // Nothing in this block runs while the date of birth is null.
        if (validDoB) {
            if (required || interactor.hasStoredConsent) {
                view?.onNext()
            } else {
                view?.showNameError()
            }
        }

        // Either fresh or stored consent is enough. All five checks must pass to reach
        // hideSexPicker.
        if ((!interactor.hasConsent && !interactor.hasStoredConsent) ||
            !validFirstName || !validLastName || !validGender || !validDoB
        ) {

            view?.showIneligible()
        } else {
            view?.hideSexPicker()
        }

    }

}
