package onboarding

/**
 * The onboarding screen as its presenter drives it: leave for sign-in, or start registration.
 */
interface OnboardingView {
    fun openHomeScreen()

    fun onOnboardingFinished()

    fun showRegistrationSuccessDialog()
}
