/*
 * Lists the outcomes a sign-in step can report, from an authenticator challenge or choice to
 * errors or issued tokens.
 */
package app.auth.idx

sealed interface AuthStep {

    data class VerifyAuthenticator(val authenticator: AuthenticatorChallenge) : AuthStep

    data class SelectAuthenticator(
        val user: User,
        val authenticators: List<AuthenticatorChallenge>,
        val canSkip: Boolean,
    ) : AuthStep

    data object RegisterPassword : AuthStep

    data class AuthErrors(val errors: List<AuthError>) : AuthStep

    data class AuthenticationSuccess(val tokens: AuthTokens) : AuthStep
}
