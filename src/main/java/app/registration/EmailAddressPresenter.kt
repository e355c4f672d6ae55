/*
 * Drives the email address step of registration. On attach it shows the stored address and enables
 * continue when the address passes the length check or the format check. On submit it sends the
 * address for an asynchronous availability check through the interactor. A valid response, an
 * invalid one, no connection, the account-owned error code and any other error each lead to a
 * different view call. The view-shown, submit, next and cancel actions also log an analytics
 * event.
 */
package app.registration

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.registration.RegistrationValidateEmailAddressResponse

class EmailAddressPresenter(private val esiAnalyticsTracker: CheckoutActions) : StatePresenterBase() {
    override fun onSet() {
        enableEditing()?.showMessage(interactor.value)
        refreshContinueState()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.openEmailRegistration()
    }

    override fun onStateEntered(emailAddress: String) {
        interactor.value = emailAddress
        refreshContinueState()
    }

    override fun onBack() {
        enableEditing()?.onRefresh()
        // Returns early only when the value fails both the length check and the format check;
        // passing either one is enough to go on.
        if (!interactor.isValidLength(interactor.value) && !interactor.isValidFormat(interactor.value)) return

        enableEditing()?.onSelect()

        esiAnalyticsTracker.trackRegistrationEmailSave()

        // Every callback branch first calls onNext on the view, then calls the view method that
        // matches its outcome.
        val resultCallback = object : ResultCallback<RegistrationValidateEmailAddressResponse>() {
            override fun onValue(result: RegistrationValidateEmailAddressResponse) {
                enableEditing()?.onNext()
                if (result.isValid) {
                    enableEditing()?.onClose()
                } else {
                    enableEditing()?.showLoading()
                }
            }

            override fun onNoConnection() {
                enableEditing()?.onNext()
                enableEditing()?.onSkip()
            }

            override fun onError(error: ApiError) {
                enableEditing()?.onNext()
                if (error.errorCode == ERROR_CODE_EMAIL_OWNED_BY_ACCOUNT) {
                    enableEditing()?.onCancel()
                } else {
                    enableEditing()?.onBack()
                }
            }
        }

        // Starts the availability check for the stored value; the callback above receives the
        // outcome.
        interactor.setFormatter(resultCallback)
    }

    override fun onNext() {
        esiAnalyticsTracker.trackRegistrationLoginClick()
        enableEditing()?.onRetry()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackEmailAddressCancel()
        enableEditing()?.hideLoading()
    }

    private fun refreshContinueState() {
        // Example: "abcd" has length 4 and fails the length check, so whether continue is enabled
        // depends only on the format check.
        if (interactor.isValidLength(interactor.value) || interactor.isValidFormat(interactor.value)) {
            enableEditing()?.onDone()
        } else {
            enableEditing()?.showEmpty()
        }
    }

    companion object {
        private const val ERROR_CODE_EMAIL_OWNED_BY_ACCOUNT = 7201
    }
}
