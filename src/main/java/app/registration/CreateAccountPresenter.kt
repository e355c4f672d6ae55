/*
 * Drives the create-account screen. Each input callback stores its value in the interactor, then
 * recomputes the field indicators and the action button through updateButtonState.
 * onCreateAccountClicked sends the request. On success the presenter stores the token and
 * analytics ids, sends the remember-me choice and tracks registration; on error, dispatchError
 * routes by the numeric error code. The interactor holds all form state shared between these
 * methods. Because view is nullable, every view call is skipped when no view is attached.
 */
package app.registration

import app.analytics.BioAuthType
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.account.CreateAccountAnalyticsInfo
import com.fentero.core.data.local.account.CreateAccountResponse

class CreateAccountPresenter(
    val esiAnalyticsTracker: CheckoutActions,
    val appFeatureFlags: FeatureFlags
) : DbnPresenterBase() {

    override fun onLinkClicked() {
        esiAnalyticsTracker.trackCreateAccountLinkClicked()
        view?.openLink()
    }

    override fun onTermsAcceptedChanged(accepted: Boolean) {
        interactor.setTermsAccepted(accepted)
        // Terms acceptance is one of the four gates in updateButtonState, so the button is
        // recomputed after every toggle.
        updateButtonState()
    }

    override fun onConfirmPasswordChanged(confirmPassword: String) {
        interactor.setConfirmPassword(confirmPassword)
        // The warning and the button both read from the interactor, so they are refreshed only
        // after the new value is stored.
        updateConfirmPasswordState()
        updateButtonState()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackCreateAccountCancelClicked()
        view?.showConfirm()
    }

    /**
     * view?.onBack (the loading dialog) runs before the request starts. On success, profile and
     * carrier ids are stored before handleAccountCreated, so they are set before tracking.
     */
    override fun onCreateAccountClicked() {
        esiAnalyticsTracker.trackCreateAccountClicked()
        view?.onBack()
        interactor.createAccount(object : ResultCallback<CreateAccountResponse>() {
            override fun onValue(value: CreateAccountResponse) {
                // A missing access token is skipped and leaves any stored token in place, while
                // the profile and carrier ids are written on every success.
                value.accessToken?.let { interactor.setAccessToken(it) }
                interactor.setProfileId(value.analyticsInfo.profileId)
                interactor.setCarrierId(value.analyticsInfo.carrierId)
                handleAccountCreated(value.analyticsInfo)
            }

            override fun onError(error: ApiError) =
                dispatchError(error)

            // A lost connection skips dispatchError entirely and only calls onCancel and onClose
            // on the view.
            override fun onNoConnection() {
                view?.onCancel()
                view?.onClose()
            }
        })
    }

    override fun onInfoClicked() {
        view?.onRetry()
    }

    override fun onPasswordChanged(password: String) {
        view?.onHelpClicked()
        // Returning early on unchanged text means a repeated callback with the same value does not
        // clear a password error set by code 7204.
        if (password == interactor.password) return
        // Any real edit clears the server-reported password error, which would otherwise keep
        // updateButtonState on showSpinner.
        interactor.setPasswordError(false)
        interactor.setPassword(password)
        updatePasswordState()
        // This is the same gate as updateButtonState without hasPasswordError, which was just
        // cleared. For example, a valid password and confirm with terms unchecked takes this
        // branch and calls showSpinner.
        if (!interactor.isPasswordValid || !interactor.isConfirmPasswordValid || !interactor.isTermsAccepted) {
            view?.showSpinner()
            if (interactor.shouldShowPasswordHint) {
                view?.onRefresh()
            } else {
                view?.hideLoading()
            }
        } else {
            view?.showOhiHelp()
            view?.onRefresh()
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackCreateAccountViewed()
    }

    override fun onSet() {
        view?.showError(interactor.username)
        view?.hideSpinner()
        // A password error left from an earlier 7204 response keeps hideLoading applied when the
        // view is attached again.
        if (interactor.hasPasswordError) {
            view?.hideLoading()
        }
        updateButtonState()
    }

    /**
     * The button is blocked if any one of the four conditions holds; showOhiHelp runs only when
     * all of them pass.
     */
    private fun updateButtonState() {
        if (!interactor.isPasswordValid || !interactor.isConfirmPasswordValid ||
            !interactor.isTermsAccepted || interactor.hasPasswordError
        ) {
            view?.showSpinner()
        } else {
            view?.showOhiHelp()
        }
    }

    override fun updateConfirmPasswordState() {
        view?.setWarning(interactor.confirmPasswordState)
    }

    override fun updatePasswordState() {
        view?.onDone()
        view?.setError(interactor.passwordState)
        updateConfirmPasswordState()
    }

    private fun dispatchError(error: ApiError) {
        // onCancel and onPrevious run for every error code before the code-specific branch.
        view?.onCancel()
        view?.onPrevious()
        // Codes are matched as plain ints. For example, 7210 falls in the second group and calls
        // clearForm, while an unlisted code such as 7300 reaches showContent.
        when (error.errorCode) {
            7201,
            7216,
            7218 ->
                view?.onNext()

            7203,
            7205,
            7206,
            7207,
            7208,
            7209,
            7210,
            7211,
            7212,
            7213,
            7214,
            7215 ->
                view?.clearForm()

            7217 -> {
                view?.onOhiSelected()
            }

            7204 -> {
                // 7204 is the only code that sets the stored password error. It keeps
                // updateButtonState on showSpinner until onPasswordChanged receives different text
                // and clears it.
                interactor.setPasswordError(true)
                view?.hideLoading()
                view?.showSpinner()
            }

            else ->  view?.showContent()
        }
    }

    private fun handleAccountCreated(analyticsAction: CreateAccountAnalyticsInfo) {
        // remember me is only sent when a choice was made
        interactor.rememberMeChoice?.let { setRememberMe(it) }
        // Remember-me is sent without waiting for its result. Its callback ignores success, errors
        // and lost connection, so tracking and navigation go ahead regardless.
        trackAccountCreation(analyticsAction)
        view?.onCancel()
        view?.onSkip()
    }


    private fun setRememberMe(rememberMeAccepted: Boolean) {
        interactor.setRememberMe(rememberMeAccepted, CreateAccountEmptyCallback())
    }

    private fun trackAccountCreation(analyticsAction: CreateAccountAnalyticsInfo) {
        // Registration success: the benefit id type and the birth date the form holds; no biometric
        // sign-in from this screen.
        esiAnalyticsTracker.trackRegistrationSuccess(
            interactor.summary,
            interactor.date,
            BioAuthType.NONE,
            analyticsAction
        )
    }

}
