package app.mfa

/**
 * The factor confirmation success dialog (FactorConfirmationSuccessDialogFragment) as
 * BiometricSetupPresenter drives it: which texts it shows after a factor is confirmed, and where
 * it goes next (home, fingerprint setup, two-step verification settings).
 */
interface BiometricSetupView {
    fun showSetupTexts()

    fun showEmailEnrollStatus()

    fun navigateHome()

    fun showEmailActiveStatus()

    fun navigateToCheckout()

    fun navigateToSupportTickets()

    fun showEmailContent()
}
