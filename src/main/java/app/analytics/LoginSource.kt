package app.analytics

/**
 * The second step a sign-in went through, as the login-success event reports it
 * (CheckoutActions.trackPasswordLogin / trackBiometricLogin).
 */
enum class LoginSource(
    val mfaAvailableOptions: MfaAvailableOptions,
    val authenticationType: AuthenticationType
) {
    /** Signed in without a two-step verification. */
    NONE(MfaAvailableOptions.NONE, AuthenticationType.NONE)
}
