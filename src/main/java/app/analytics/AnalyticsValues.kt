package app.analytics

/*
 * Values that analytics reports with a sign-in or a registration, each as its value().
 */

/** Whether the member signed in with biometrics. */
enum class BioAuthType {
    BIO_AUTH,
    NONE;

    fun value() = name.lowercase()
}

/** The service that a reported call went to. */
enum class ServiceType {
    LOGIN_SERVICE;

    fun value() = name.lowercase()
}

/** The two-step verification choices that a member had at sign-in. */
enum class MfaAvailableOptions {
    EMAIL,
    EMAIL_AND_SMS,
    NONE;

    fun value() = name.lowercase()
}

/** How a member signed in. */
enum class AuthenticationType {
    MFA_SMS,
    MFA_EMAIL,
    NONE;

    fun value() = name.lowercase()
}
