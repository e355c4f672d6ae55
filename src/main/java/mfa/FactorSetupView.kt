package mfa

import com.fentero.patient.ui.mfa.Authenticator

/**
 * The screen for entering or changing a phone number or an email as a second factor
 * (FactorSetupFragment), as its presenter drives it.
 */
interface FactorSetupView {
    fun setupPhoneInput()

    fun setupNewPhoneInput()

    fun showDiscardPrompt()

    fun showEmailInput(email: String)

    fun onAuthenticatorSelected(
        emailAuthenticator: Authenticator.Email?,
        smsAuthenticator: Authenticator.Sms?,
        selectedAuthenticator: Authenticator,
        challengeId: String?
    )

    fun showAppBar()

    fun disableSendCode()

    fun showLoading()

    fun showProgress()

    /** True when a screen was popped (the navigator's answer). */
    fun navigateBack(): Boolean

    fun enableSendCode()

    fun navigateToTwoStepSetup()

    fun hideLoading()

    fun showRemovePrompt()

    fun showRemoveOption()
}
