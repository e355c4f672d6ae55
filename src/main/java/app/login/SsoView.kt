/*
 * Lists the changes the sign-in presenter can ask of its screen: form controls and their state,
 * progress and dialogs, errors, and moves on to MFA, coverage choice, registration or the home
 * screens. The interface holds no state of its own, so each call names one visible change and the
 * caller chooses the order.
 */
package app.login

import androidx.biometric.BiometricPrompt
import app.core.error.ApiError
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.remote.account.Coverage
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.mfa.Authenticator

/**
 * The sign-in screen as its presenter (SsoBasePresenter) drives it.
 */
interface SsoView {
    /**
     * Checking and showing the remember-me box are separate calls, so a caller that wants both
     * changed makes both calls.
     */
    fun checkRememberMe()
    fun uncheckRememberMe()
    fun hideRememberMe()
    fun showRememberMe()
    fun checkStaySignedIn()
    fun uncheckStaySignedIn()
    fun fillUsername(username: String)
    fun setVersionText(version: String)
    fun clearInputErrors()
    fun enableInputFields()
    fun dismissNetworkDialog()
    /**
     * The signature allows a null crypto object, so the view must handle being asked to
     * authenticate without one.
     */
    fun authenticateWithBiometrics(cryptoObject: BiometricPrompt.CryptoObject?)
    fun showProgress()
    fun hideProgress()
    fun dismissAlertDialog()
    fun showBiometricsChangedDialog()
    fun showTokenExpiredDialog()
    fun hideKeyboard()
    fun showFingerprintExpiredError()
    fun hideErrorBanner()
    fun enableLoginButton()
    fun disableLoginButton()
    fun hideLoadingDialog()
    fun dismissLoadingDialog()
    fun onLogoutComplete()
    fun showRegistrationSuccessDialog()
    fun dismissDialogs()
    fun showAlert()
    fun showEmergencyMessage(emergencyMessage: EmergencyMessage)
    /**
     * Email is required and SMS is optional; a null SMS authenticator passes on only the email
     * route.
     */
    fun navigateToMfa(emailAuthenticator: Authenticator.Email, smsAuthenticator: Authenticator.Sms?, name: String)
    fun navigateToDashboard()
    /**
     * The coverages come with the group id of the one to preselect.
     */
    fun showCoverageSelection(coverages: List<Coverage>, defaultCoverageGroupId: String)
    fun navigateToHome()
    fun showSessionDialog()
    fun openRegistration()
    /**
     * Takes the same inputs as navigateToMfa plus a deep link, which may be null.
     */
    fun navigateToMfaWithDeepLink(
        emailAuthenticator: Authenticator.Email,
        smsAuthenticator: Authenticator.Sms?,
        name: String,
        deepLink: DeepLink?
    )
    fun navigateToAuthenticatorEntry(
        emailAuthenticator: Authenticator.Email,
        smsAuthenticator: Authenticator.Sms?,
        name: String
    )
    /**
     * Takes the API error to display; showGenericError below takes nothing, for failures that
     * carry no error.
     */
    fun showError(error: ApiError)
    fun showGenericError()
    fun cancelBiometricAuth()

    // Called by EsiLoginPresenter under these names; LoginFragment has no members of these names.
    fun clearErrors()
    fun showSsoProgress()
    fun hideSsoProgress()
    fun showSsoOptions()
    fun showLoading()
    fun showEnterCredentials()
    fun showSignInForm()
    fun showForgotUsername()
    fun showPasswordPrompt()
    fun showPasswordHelp()
    fun showSavedState(initialState: Boolean)
    fun showSessionExpired()
    fun showSavedUsername()
    fun hideUsername()
    fun showSavedSession()
    fun showBiometricSignIn()
    fun showPasswordSignIn()
    fun showBiometricSetup()
    fun showBiometricScreen()
    fun showNoConnection()
    fun showRefreshToken(refreshToken: String?)
    fun showSignInButton()
    fun hideSignInButton()
    /**
     * Unlike the other authenticator calls, this one takes a non-null SMS authenticator, so a
     * caller holding only email cannot use it.
     */
    fun showEmailEnroll(emailAuthenticator: Authenticator.Email, smsAuthenticator: Authenticator.Sms, name: String)
    fun showEnrollmentStatus(emailAuthenticator: Authenticator.Email, smsAuthenticator: Authenticator.Sms?, name: String)
    fun showAccountLocked()
    fun showBiometricFailure()
    fun showInvalidCredentials()
    fun showLoginFailed()
    fun showNetworkError()
    fun showConflictError()
}
