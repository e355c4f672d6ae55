/*
 * Runs the validation step. A date entry is stored and mirrored in the picker, then onHideHelp
 * chooses between onSkip and showForm based on consent or submission and a non-blank postal code.
 * onBack submits through interactor.setFormatter and routes the asynchronous result. Returned
 * options lead to clearErrors; empty options, most errors and code 7100 before submission fall
 * through to continueFlow. continueFlow clears the form and then picks hideLoading or onNext by
 * isVerified.
 */
package app.registration

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.logging.Logger
import com.fentero.core.data.remote.registration.RegistrationValidateOptionsResponse
import java.time.LocalDate

class ValidationPresenter(
    val esiAnalyticsTracker: CheckoutActions
) : DobPresenterBase() {

    override fun onNext() {
        view?.onClose()
    }

    override fun onSkip() {
        esiAnalyticsTracker.trackValidationSkipClicked()
        view?.showLoading()
    }

    override fun onRetry() {
        view?.showLoading()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackValidationCancelClicked()
        view?.showLoading()
    }

    override fun onShowHelp() {
        esiAnalyticsTracker.trackValidationHelpClicked()
        view?.onClose()
    }

    override fun onHideHelp() {
        // Both parts are required for onSkip. For example, with consent true but a blank postal
        // code, the view still goes to showForm.
        if ((interactor.isEligible || interactor.isSubmitted) &&
            interactor.postalCode.isNotBlank()
        ) {
            view?.onSkip()
        } else {
            view?.showForm()
        }
    }

    override fun onDobEntered(dateOfBirth: LocalDate) {
        interactor.setDate(dateOfBirth)
        view?.showDatePicker(dateOfBirth)
        // Reuses onHideHelp to decide between onSkip and showForm after every date entry.
        onHideHelp()
    }

    override fun onBack() {
        view?.onSubmit()
        esiAnalyticsTracker.trackValidationSubmitted()
        interactor.setFormatter(object : ResultCallback<RegistrationValidateOptionsResponse>() {
            override fun onValue(value: RegistrationValidateOptionsResponse) {
                // showError runs first in every outcome of the request, including errors and lost
                // connection.
                view?.showError()
                // The options and first name are stored before branching, so they are kept even
                // when the list is empty.
                interactor.setErrors(value.options)
                interactor.setError(value.firstNameInRecord)
                // A null or empty options list continues the flow, the same as most errors do.
                if (value.options.isNullOrEmpty()) {
                    continueFlow()
                    Logger.log("validationOptions - success but empty; UNKNOWN removed")
                } else {
                    view?.clearErrors()
                }
            }

            override fun onError(error: ApiError) {
                view?.showError()
                // 7100 is checked before the HTTP status, so a 7100 with status 500 still follows
                // the isSubmitted branch; only other 500 responses call onCancel.
                if (error.errorCode == 7100) {
                    if (interactor.isSubmitted) {
                        view?.onBack()
                    } else {
                        continueFlow()
                    }
                } else if (error.httpStatus == 500) {
                    view?.onCancel()
                } else {
                    continueFlow()
                }
            }

            override fun onNoConnection() {
                view?.showError()
                view?.onDone()
            }

        })
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackValidationViewed()
    }

    override fun onSet() {
        view?.fillForm(
            interactor.country,
            interactor.state,
            interactor.date,
            interactor.sexAtBirth,
            interactor.postalCode,
            interactor.address,
            interactor.isSubmitted
        )
        view?.onRetry()
    }

    private fun continueFlow() {
        // The form is cleared on every continue path, before the isVerified check picks the next
        // view call.
        interactor.clearForm()
        if (interactor.isVerified) {
            view?.hideLoading()
        } else {
            view?.onNext()
        }
    }

}
