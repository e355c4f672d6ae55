package app.storage2

import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.auth.idx.Authenticator as Authenticator2
import app.auth.idx.AuthenticatorChallenge
import app.auth.idx.AuthTokens
import app.auth.idx.User
import com.okta.authfoundation.client.OidcClient
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.idx.kotlin.client.InteractionCodeFlow
import com.okta.idx.kotlin.client.InteractionCodeFlow.Companion.createInteractionCodeFlow
import com.okta.idx.kotlin.dto.IdxMessage
import com.okta.idx.kotlin.dto.IdxRemediation
import com.okta.idx.kotlin.dto.IdxResponse
import okhttp3.HttpUrl.Companion.toHttpUrl

class OktaAuthRepository(
    private val oktaProperties: OktaProperties,
    appContext: AppContext
) : LocalStorage {

    /**
     * Stays null until update creates a flow; fetchItemsPage and exists report "Flow not
     * initialized" before that.
     */
    private var interactionCodeFlow: InteractionCodeFlow? = null

    /**
     * Scopes are joined with spaces, for example {"openid", "profile"} gives "openid profile".
     * toHttpUrl throws if the issuer does not form a valid URL, which fails construction of this
     * repository.
     */
    private val oidcClient = OidcClient.createFromDiscoveryUrl(
        oidcConfiguration = OidcConfiguration(
            clientId = oktaProperties.clientId,
            defaultScope = oktaProperties.scopes.joinToString(" ")
        ), discoveryUrl = (oktaProperties.issuer + "/.well-known/openid-configuration").toHttpUrl()
    )

    // Intentionally does nothing.
    private fun log(message: String) {
    }

    /**
     * A resend submits the same selection form again, so it delegates to fetchItemsPage.
     */
    override suspend fun fetchItems(challenge: AuthenticatorChallenge,authenticator: Authenticator2): AuthStep {
        log("Resending the code")
        // For resending the code, we need to repeat the selection form.
        return fetchItemsPage(challenge, authenticator)
    }

    override suspend fun fetchItemsPage(challenge: AuthenticatorChallenge,authenticator: Authenticator2): AuthStep {
        log("Selecting factor $authenticator")
        val currentFlow = interactionCodeFlow ?: return errorResult("Flow not initialized")

        // resume fetches the current server state, so the form edited below matches the latest
        // step.
        val resumeResult = currentFlow.resume()
        if (resumeResult is OidcClientResult.Error) {
            return errorFromException(resumeResult)
        }

        // The cast is safe because the Error case returned above.
        if ((resumeResult as OidcClientResult.Success).result.hasErrorMessages()) {
            // Still errors blocking form
            return handleResponse(resumeResult.result)
        }

        val authenticatorFactorRemediation =
            resumeResult.result.remediations[IdxRemediation.Type.SELECT_AUTHENTICATOR_AUTHENTICATE]
                ?: return errorResult("Unable to continue selecting authenticator")

        // Attempt to find the authenticator to proceed
        val authenticatorSelection =
            authenticatorFactorRemediation.get("authenticator") ?: return errorResult("Unable to continue selecting authenticator")

        // The option is matched by its exact label from factorLabel. If no label matches,
        // selectedOption becomes null.
        authenticatorSelection.selectedOption = authenticatorSelection.options?.find { it.label == factorLabel(challenge) }

        // If this authenticator is Phone we need to select sms
        if (challenge is AuthenticatorChallenge.PhoneChallenge) {
            // Find the methodType and select sms method.
            val methodFormField =
                authenticatorSelection.selectedOption?.get("methodType")
                    ?: return errorResult("Unable to continue selecting authenticator")
            // The label must equal "SMS" exactly; otherwise no method is selected.
            methodFormField.selectedOption = methodFormField.options?.find { it.label == "SMS" }
        }

        // Select this authenticator
        val proceedResult = currentFlow.proceed(authenticatorFactorRemediation)
        return handleResult(proceedResult)
    }

    override suspend fun findById(refreshToken: String): AuthStep {
        log("Authenticating with refreshToken: $refreshToken")
        // A response without a refresh token yields an empty string, so callers must treat "" as
        // absent.
        return when (val oidcClientResult =
            oidcClient.refreshToken(refreshToken = refreshToken)) {
            is OidcClientResult.Success -> AuthStep.AuthenticationSuccess(
                tokens = AuthTokens(
                    accessToken = oidcClientResult.result.accessToken,
                    refreshToken = oidcClientResult.result.refreshToken.orEmpty()
                )
            )

            is OidcClientResult.Error -> errorFromException(oidcClientResult)
        }
    }

    override suspend fun deleteById(token: String) {
        log("Revoking Token: $token")
        oidcClient.revokeToken(token = token)
    }

    override suspend fun exists(code: String): AuthStep {
        log("Verifying code $code")
        val currentFlow = interactionCodeFlow ?: return errorResult("Flow not initialized")

        val resumeResult = currentFlow.resume()

        if (resumeResult is OidcClientResult.Error)
            return errorFromException(resumeResult)

        if ((resumeResult as OidcClientResult.Success).result.hasErrorMessages()) {
            // Still errors blocking form
            return handleResponse(resumeResult.result)
        }

        // Extract the challenge form and set the passcode
        val challengeFormRemediation =
            resumeResult.result.remediations[IdxRemediation.Type.CHALLENGE_AUTHENTICATOR]
                ?: return errorResult("Unable to continue verifying challenge")
        val challengeFormField =
            challengeFormRemediation.get("credentials.passcode")
                ?: return errorResult("Unable to continue verifying challenge")
        // Verify the code with Okta
        challengeFormField.value = code

        val proceedResult = currentFlow.proceed(challengeFormRemediation)
        return handleResult(proceedResult)
    }

    /**
     * Every call starts a new flow and replaces the previous one, so later challenge steps act on
     * the newest login attempt.
     */
    override suspend fun update(username: String, password: String): AuthStep {
        try {
            createFlow()
        } catch (authException: AuthException) {
            return errorResult(authException.message)
        }
        // Each password character becomes one asterisk, so "abc" logs as "***".
        log("Authenticating $username / ${password.map { "*" }.joinToString("")}")

        // Calling resume here, which is not necessary, but allows us to perform an initial check
        // on whether there is already a session in progress or a session that has already been
        // established.
        val currentFlow = interactionCodeFlow!!
        val resumeResult = currentFlow.resume()
        if (resumeResult is OidcClientResult.Error) {
            // Error handling
            return errorFromException(resumeResult)
        }

        if ((resumeResult as OidcClientResult.Success).result.hasErrorMessages()) {
            // Still errors blocking form
            return handleResponse(resumeResult.result)
        }

        // Submits the identifier and then awaits the result
        val submitIdentifierResult = currentFlow.submitIdentifier(success = resumeResult, identifier = username)
        // An error from identifier submission stops here, which makes the Success cast below safe.
        if (submitIdentifierResult is OidcClientResult.Error) {
            return handleResult(submitIdentifierResult)
        }

        // Submits the password and then awaits the result. This will either return a successful
        // response or an error.
        val result = submitPasscode(currentFlow, submitIdentifierResult as OidcClientResult.Success, password)
        return handleResult(result)
    }

    /**
     * An exception without a message produces an error with an empty message.
     */
    private fun errorFromException(oidcClientResult: OidcClientResult.Error<*>) =
        errorResult(oidcClientResult.exception.message.orEmpty())

    private fun errorResult(message: String): AuthStep.AuthErrors =
        errorResultFromMessages(listOf(AuthError.fromMessage(message)))

    private fun errorResultFromMessages(messages: List<AuthError>): AuthStep.AuthErrors {
        messages.forEach {
            log("Error - ${it.message}")
        }
        return AuthStep.AuthErrors(errors = messages)
    }

    private suspend fun handleResult(result: OidcClientResult<IdxResponse>): AuthStep {
        return when (result) {
            is OidcClientResult.Error -> errorFromException(result)
            is OidcClientResult.Success -> handleResponse(result.result)
        }
    }

    /**
     * Checks run in a fixed order: error messages, then a challenge form, then a selection form. A
     * response carrying both an error and a form is always reported as errors.
     */
    private suspend fun handleResponse(interactionCodeFlowResult: IdxResponse): AuthStep {
        if (!interactionCodeFlowResult.isLoginSuccessful) {
            // If the login was unsuccessful and there are messages attached to the response
            // it could be for multiple reasons.
            if (!interactionCodeFlowResult.messages.isNullOrEmpty()) {
                interactionCodeFlowResult.messages?.forEach {
                    if (it.type == IdxMessage.Severity.ERROR) {
                        // Returns on the first ERROR-severity message but reports all ERROR
                        // messages; messages of other severities never stop the flow here.
                        return errorResultFromMessages(messages = interactionCodeFlowResult.messages.filter { msg -> msg.type == IdxMessage.Severity.ERROR }
                            .map { msg -> msg.toAuthError() })
                    }
                }
            }

            // If there is no error, check to see if there is a challenge to authenticate.
            val challengeAuthenticator =
                interactionCodeFlowResult.remediations[IdxRemediation.Type.CHALLENGE_AUTHENTICATOR]

            if (challengeAuthenticator != null) {
                log("Authenticator verification required")
                // Passcode field errors are checked before the authenticator count, so a wrong
                // code is reported as an error rather than as a fresh verification prompt.
                if (interactionCodeFlowResult.hasPasscodeErrors()) {
                    return errorResultFromMessages(messages = interactionCodeFlowResult.challengeErrorMessages.map { it.toAuthError() })
                }

                when {
                    // Exactly one authenticator is accepted, which keeps the single() call below
                    // from throwing.
                    challengeAuthenticator.authenticators.isEmpty() -> return errorResult("No authenticator found to verify")
                    challengeAuthenticator.authenticators.size > 1 -> return errorResult("More than one authenticator found to verify")
                    else -> {
                        val authenticatorChallenge =
                            AuthenticatorChallenge.fromAuthenticator(
                                challengeAuthenticator.authenticators.single())
                        return AuthStep.VerifyAuthenticator(
                            authenticator = authenticatorChallenge
                        )
                    }
                }
            } else {
                val selectAuthenticatorForAuthentication =
                    interactionCodeFlowResult.remediations[IdxRemediation.Type.SELECT_AUTHENTICATOR_AUTHENTICATE]

                if (selectAuthenticatorForAuthentication != null) {
                    log("Authenticator selection required")
                    // A user without a first name is rejected with "No User present" even when an
                    // id exists.
                    val userName =
                        interactionCodeFlowResult.user?.profile?.firstName ?: return errorResult("No User present")
                    val userId =
                        interactionCodeFlowResult.user?.id ?: return errorResult("No User present")

                    // Options without an authenticator are dropped, and a missing options list
                    // gives an empty factor list.
                    val authenticatorSelection =
                        selectAuthenticatorForAuthentication.get("authenticator")
                            ?: return errorResult("Unable to continue selecting authenticator")

                    // Extract all supported authenticators as factors.
                    val factors = (authenticatorSelection.options
                        ?.mapNotNull { it.authenticator?.let(AuthenticatorChallenge::fromAuthenticator) }
                        ?: emptyList())
                        .onEach { log("Authenticator: $it") }
                    return AuthStep.SelectAuthenticator(
                        user = User(userName, userId),
                        authenticators = factors,
                        false
                    )
                } else {
                    return errorResult("No remediation possible")
                }
            }
        } else {
            // The login was successful, meaning there is no form to remediate. Therefore
            // the next thing to do is to attempt to retrieve the tokens by exchanging
            // the interaction code received from the flow.

            // Get exchangeCode form
            if (interactionCodeFlow == null) {
                return errorResult("Flow not initialized")
            }
            // A successful login still needs an ISSUE form to exchange the interaction code for
            // tokens.
            val exchangeCodeForm =
                interactionCodeFlowResult.remediations[IdxRemediation.Type.ISSUE]
                    ?: return errorResult("Unable to exchange code for tokens")

            // Proceed to exchange code to receive tokens
            return when (val oidcClientResult =
                interactionCodeFlow!!.exchangeInteractionCodeForTokens(remediation = exchangeCodeForm)) {
                is OidcClientResult.Success -> {
                    log("Authentication success")
                    AuthStep.AuthenticationSuccess(
                        tokens = AuthTokens(
                            accessToken = oidcClientResult.result.accessToken,
                            refreshToken = oidcClientResult.result.refreshToken.orEmpty()
                        )
                    )
                }

                is OidcClientResult.Error -> {
                    errorFromException(oidcClientResult)
                }
            }
        }
    }

    /**
     * These strings must equal the option labels in the server's selection form. DefaultChallenge
     * is matched as "Voice".
     */
    private fun factorLabel(type: AuthenticatorChallenge) = when (type) {
        is AuthenticatorChallenge.DefaultChallenge -> "Voice"
        is AuthenticatorChallenge.EmailChallenge -> "Email"
        is AuthenticatorChallenge.PasswordChallenge -> "Password"
        is AuthenticatorChallenge.PhoneChallenge -> "Phone"
        is AuthenticatorChallenge.OtherChallenge -> "Unknown"
    }

    /**
     * Empty when there is no challenge form, no passcode field or no ERROR messages.
     */
    private val IdxResponse.challengeErrorMessages: List<IdxMessage>
        get() {
            val errorFormField =
                remediations[IdxRemediation.Type.CHALLENGE_AUTHENTICATOR]?.get("credentials.passcode")
            return errorFormField?.messages?.filter { it.type == IdxMessage.Severity.ERROR }
                ?: listOf()
        }

    /**
     * Submits for passcode for verification. This will return either an error or a successful
     * result, which contains the remediation forms required to progress.
     * @param flow the interaction code flow to submit the passcode to.
     * @param success the result for this flow which must contain a challenge authenticator
     * remediation. Without this, the passcode should not be submitted
     * for verification.
     * @param passcode the passcode to submit for verification.
     */
    private suspend fun submitPasscode(
        flow: InteractionCodeFlow,
        success: OidcClientResult.Success<IdxResponse>,
        passcode: String?
    ): OidcClientResult<IdxResponse> {
        // If the response has no challenge-authenticator form or no passcode field, the original
        // success is returned untouched, so the caller interprets that same response. For example,
        // when the server asks for authenticator selection after the identifier, the password is
        // not sent and the selection list is returned instead.
        return success.result.run {
            // Get the field value for passcode, set it and then proceed
            remediations[IdxRemediation.Type.CHALLENGE_AUTHENTICATOR]?.run {
                form.get("credentials.passcode")?.let {
                    it.value = passcode
                    flow.proceed(this)
                }
            } ?: success
        }
    }

    /**
     * Submits an identifier such as a username for verification. This will return either an error
     * or a successful result, which contains the remediation forms required to progress.
     * @param success the result for this flow which must contain an identify remediation.
     * Without this, the identifier should not be submitted.
     * @param identifier the identifier to submit for verification.
     */
    private suspend fun InteractionCodeFlow.submitIdentifier(
        success: OidcClientResult.Success<IdxResponse>,
        identifier: String
    ): OidcClientResult<IdxResponse> {
        // When there is no identify form, for example because resume found a session already past
        // that step, the resume response is passed through and the password step works from it.
        return success.result.run {
            remediations[IdxRemediation.Type.IDENTIFY]?.run {
                form["identifier"]?.let {
                    it.value = identifier
                    proceed(this)
                }
            } ?: success
        }
    }

    /**
     * True only when at least one message has ERROR severity; a null or info-only list gives
     * false.
     */
    private fun IdxResponse.hasErrorMessages(): Boolean =
        messages?.run {
            isNotEmpty() && firstOrNull { it.type == IdxMessage.Severity.ERROR } != null
        } ?: false

    /**
     * Looks only at messages on the passcode field, not at top-level response messages.
     */
    private fun IdxResponse.hasPasscodeErrors(): Boolean {
        val errorFormField =
            remediations[IdxRemediation.Type.CHALLENGE_AUTHENTICATOR]?.get("credentials.passcode")
        return errorFormField?.messages?.run {
            isNotEmpty() && firstOrNull { it.type == IdxMessage.Severity.ERROR } != null
        } ?: false
    }

    private suspend fun createFlow() {
        val interactionCodeFlowResult = oidcClient.createInteractionCodeFlow(
            oktaProperties.redirectUri
        )

        when (interactionCodeFlowResult) {
            is OidcClientResult.Success -> interactionCodeFlow = interactionCodeFlowResult.result
            is OidcClientResult.Error -> throw AuthException(interactionCodeFlowResult.exception.message.orEmpty())
        }
    }

    // Maps Okta IDX messages to AuthErrors
    fun IdxMessage.toAuthError(): AuthError {
        // code-based message analysis
        val code = Regex("errors.E(\\d+)").find(localizationKey.orEmpty())
            ?.groupValues?.get(1)?.toInt()
        // Digits after "errors.E" are parsed as an Int, so leading zeros drop out:
        // "errors.E0000004" gives 4 and maps to AuthenticationFailed.
        when (code) {
            4 -> return AuthError.AuthenticationFailed
            119 -> return AuthError.AccountLocked
            191 -> return AuthError.fromMessage("Verification Timeout")
        }

        // Numeric codes are checked first; this only runs when no numeric code matched.
        // "api.authn.error.PASSCODE_INVALID" captures PASSCODE_INVALID and maps to InvalidCode.
        val apiError = Regex("api.authn.error.(\\w+)").find(localizationKey.orEmpty())
            ?.groupValues?.get(1)
        when (apiError) {
            "PASSCODE_INVALID" -> return AuthError.InvalidCode
        }

        // Matches anywhere in the key, not only at its start.
        if (Regex("idx.session.expired").containsMatchIn(localizationKey.orEmpty())) {
            return AuthError.SessionExpired
        }

        // other unknown errors
        return AuthError.OtherError(message)
    }

    companion object

    class AuthException(override val message: String): Exception(message)


    interface AppContext

    data class OktaProperties(
        val issuer: String,
        val clientId: String,
        val scopes: Set<String>,
        val redirectUri: String
    ) {
        override fun toString() : String {
            return "Properties(issuer=$issuer, clientId=$clientId, scopes=$scopes, redirectUri=$redirectUri)"
        }
    }
}
