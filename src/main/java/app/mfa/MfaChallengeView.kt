package app.mfa

import com.fentero.patient.ui.mfa.Authenticator

/**
 * The view MfaPresenter drives while a factor (email or text) is chosen, challenged and resent.
 */
interface MfaChallengeView {
    fun showEmailConfirmation(email: String)

    fun showPhoneRequired()

    fun showSmsSent()

    fun showSmsChallenge()

    fun showProgress()

    fun hideProgress()

    fun enableContinue()

    fun disableContinue()

    fun showRetry()

    fun showResendSuccess()

    fun showError()

    fun showNoConnection()

    fun showSkipped()

    fun showNotAuthenticated()

    fun navigateToVerification(
        emailAuthenticator: Authenticator.Email?,
        smsAuthenticator: Authenticator.Sms?,
        selectedAuthenticator: Authenticator,
        challengeId: String?
    )
}
