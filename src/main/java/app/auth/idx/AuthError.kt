/*
 * Maps sign-in failures to a fixed set of error kinds, each carrying its user-facing text, with a
 * free-text fallback for anything unrecognised.
 */
package app.auth.idx

sealed class AuthError(open val message: String) {
    data object SessionExpired : AuthError("Your session has expired. Please try to sign in again.")
    data object SessionTimeout: AuthError("The session has expired.")
    data object AuthenticationFailed : AuthError("Authentication failed.")
    data object AccountLocked :
        AuthError("Your account is locked. Please contact your administrator.")

    data object InvalidRefreshToken :
        AuthError("The refresh token is invalid or expired.")

    data object InvalidCode : AuthError("Invalid code. Try again.")
    class OtherError(message: String) : AuthError(message)

    companion object {
        /**
         * Checks whether the raw text contains each known message in this order and returns the
         * first hit; e.g. "Error: Invalid code. Try again." gives InvalidCode, while unmatched
         * text becomes OtherError keeping the whole string.
         */
        fun fromMessage(message: String): AuthError {
            return when {
                message.contains(AccountLocked.message) -> AccountLocked
                message.contains(AuthenticationFailed.message) -> AuthenticationFailed
                message.contains(InvalidCode.message) -> InvalidCode
                message.contains(InvalidRefreshToken.message) -> InvalidRefreshToken
                message.contains(SessionExpired.message) -> SessionExpired
                message.contains(SessionTimeout.message) -> SessionTimeout
                else -> OtherError(message)
            }
        }
    }
}
