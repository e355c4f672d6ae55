/*
 * Drives the new-password screen. Each edit of the password or its confirmation updates the
 * interactor, pushes validation models to a ContactFormView and recomputes the button state.
 * updateButtonState calls onRetry only when the password passes validation, matches the
 * confirmation and the blocked flag is off; otherwise it calls onClose. onNextClicked submits
 * through interactor.setListener and sends error, no-connection and success to different view
 * calls, logging analytics only on success.
 */
package app.registration

import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.core.error.ApiError

class ResetPasswordPresenter(
    private val analyticsTracker: CheckoutActions
) : EmailAddressPresenterBase() {

    @Suppress("IfThenToSafeAccess")
    fun updateButtonState() {
        // For example, a valid password that matches its confirmation still leads to onClose while
        // a restored blocked flag is set.
        if (interactor.isEnabled && interactor.isLoading && !interactor.isComplete) {
            ((view as ContactFormView?))?.onRetry()
        } else {
            (view as ContactFormView?)?.onClose()
        }
    }

    /**
     * Shows interactor.firstName through showWarning, calls hideLoading when the blocked flag is
     * set, then refreshes the button.
     */
    override fun onSet() {
        (view as ContactFormView?)?.showWarning(interactor.firstName)
        if (interactor.isComplete) {
            (view as ContactFormView?)?.hideLoading()
        }
        updateButtonState()
    }

    override fun hideKeyboard() {
        analyticsTracker.trackResetKeyboardHidden()
    }

    /**
     * Stores the confirmation, then re-pushes only the match model through onHelpClicked before
     * updating the button.
     */
    override fun onEmailChanged(confirmPassword: String) {
        interactor.setCode(confirmPassword)
        onHelpClicked()
        updateButtonState()
    }

    override fun onEmailValidated(password: String) {
        // A repeated password is ignored; a changed one clears the blocked flag before it is
        // stored, so the button can come back.
        if (password != interactor.code) {
            interactor.setLoading(false)
            interactor.setMessage(password)
            onSkipClicked()
            // Same test as updateButtonState without the blocked check, since setLoading(false)
            // has just cleared that flag.
            if (interactor.isEnabled && interactor.isLoading) {
                ((view as ContactFormView?))?.onRetry()
                (view as ContactFormView?)?.onRefresh()
            } else {
                ((view as ContactFormView?))?.onClose()
                // When the failures include UnknownCharacters, hideLoading runs instead of
                // onRefresh.
                if (interactor.isValid) {
                    (view as ContactFormView?)?.onRefresh()
                } else {
                    (view as ContactFormView?)?.hideLoading()
                }
            }
        }
    }

    override fun onNextClicked() {
        (view as ContactFormView?)?.onCancel()
        analyticsTracker.trackResetNext()
        // Every outcome first calls showCompleted; success then logs the cached benefit type
        // string and birth date.
        interactor.setListener(
            object : EmptyCallback() {
                override fun onError(error: ApiError) {
                    (view as ContactFormView?)?.showCompleted()
                    (view as ContactFormView?)?.showProgress()
                }

                override fun onNoConnection() {
                    (view as ContactFormView?)?.showCompleted()
                    (view as ContactFormView?)?.onDismiss()
                }

                override fun onSuccess() {
                    (view as ContactFormView?)?.showCompleted()
                    (view as ContactFormView?)?.onContinue()
                    analyticsTracker.trackPasswordResetComplete(
                        interactor.phone,
                        interactor.birthDate
                    )
                }
            }
        )
    }

    override fun onBackClicked() {
        (view as ContactFormView?)?.onClear()
    }

    override fun onHelpClicked() {
        (view as ContactFormView?)?.setWarningModel(interactor.addressModel)
    }

    /**
     * Pushes the password rule model and then, through onHelpClicked, the match model, so both
     * reflect the new password.
     */
    override fun onSkipClicked() {
        (view as ContactFormView?)?.onSkip()
        (view as ContactFormView?)?.setErrorModel(interactor.errorModel)
        onHelpClicked()
    }

}
