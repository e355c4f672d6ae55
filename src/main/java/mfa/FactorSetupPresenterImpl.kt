package mfa

import app.mfa.MfaChallengeView
import app.mfa.MfaPresenter
import com.fentero.patient.ui.mfa.Authenticator

/**
 * The factor entry screen's presenter. The work (checking the entered value, sending the
 * challenge, removing the number) is app.mfa.MfaPresenter's, the same screen's presenter in the
 * other version's names: this class hands the screen's state and actions to it and turns its view
 * calls into the screen's.
 */
class FactorSetupPresenterImpl(private val presenter: MfaPresenter) : FactorSetupPresenter() {
    private val state = FactorSetupState()

    override fun state(): FactorSetupState = state

    /**
     * The screen calls this after seeding [state] and before attaching its view, so the seeded
     * values go to the interactor here and the input is set up once the view is attached (onSet).
     */
    override fun start() {
        presenter.getInteractor().run {
            state.currentFactorType?.let { factorType = it }
            email = state.currentValue
            phoneId = state.currentPhoneId
        }
    }

    override fun onSet() {
        if (view != null) {
            presenter.attach(challengeView)
            presenter.onContinue()
        }
    }

    override fun onClear() {
        presenter.detach()
    }

    override fun onPhoneChanged(formattedValue: String, maxLength: Int) {
        presenter.checkPhone(formattedValue, maxLength)
    }

    override fun onEmailChanged(newEmail: String) {
        presenter.checkEmail(newEmail)
    }

    /** The discard was confirmed: the skip is tracked and the screen left. */
    override fun discardChanges() {
        presenter.onSkip()
    }

    /**
     * The removal was confirmed: the phone factor is deleted (the interactor's resendChallenge is
     * the factor delete call). Nothing is sent without a phone id.
     */
    override fun confirmRemoval() {
        if (!presenter.getInteractor().phoneId.isNullOrEmpty()) {
            view?.showProgress()
        }
        presenter.submitChallenge()
    }

    override fun removeNumber() {
        presenter.onRetry()
    }

    override fun submitCode(value: String) {
        presenter.onFactorSelected(value)
    }

    override fun hideKeyboard() {}

    /** MfaPresenter's view calls, made on this presenter's view. */
    private val challengeView = object : MfaChallengeView {
        override fun showEmailConfirmation(email: String) {
            view?.showEmailInput(email)
        }

        override fun showPhoneRequired() {
            view?.setupNewPhoneInput()
        }

        override fun showSmsSent() {
            view?.setupPhoneInput()
        }

        override fun showSmsChallenge() {
            view?.showRemoveOption()
        }

        override fun showProgress() {
            view?.showLoading()
        }

        override fun hideProgress() {
            view?.hideLoading()
        }

        override fun enableContinue() {
            view?.enableSendCode()
        }

        override fun disableContinue() {
            view?.disableSendCode()
        }

        override fun showRetry() {
            view?.showRemovePrompt()
        }

        /** The number was removed: back to the two-step verification settings. */
        override fun showResendSuccess() {
            view?.navigateToTwoStepSetup()
        }

        // The screen has no error or offline message of its own; hideProgress has already closed
        // the loading dialog.
        override fun showError() {}

        override fun showNoConnection() {}

        override fun showSkipped() {
            view?.navigateBack()
        }

        // Never reached: this screen does not call checkAuthenticated.
        override fun showNotAuthenticated() {}

        override fun navigateToVerification(
            emailAuthenticator: Authenticator.Email?,
            smsAuthenticator: Authenticator.Sms?,
            selectedAuthenticator: Authenticator,
            challengeId: String?
        ) {
            view?.onAuthenticatorSelected(emailAuthenticator, smsAuthenticator, selectedAuthenticator, challengeId)
        }
    }
}
