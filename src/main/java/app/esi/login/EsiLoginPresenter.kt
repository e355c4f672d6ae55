/*
 * Drives the login screen: it turns user actions and lifecycle callbacks into interactor calls,
 * analytics events and view updates. A password or cipher-based login runs on the IO dispatcher,
 * and its AuthStep result goes through dispatchAuthResult to the success, error or MFA path. On
 * success, tokens are exchanged through authenticateWithTokens, then the profile and coverages are
 * loaded, and navigateAfterSignIn routes to a pending deep link or the default screen. Interactor
 * flags and stored credentials are the state shared between these steps. onAttach registers the
 * emergency-message observer on loginState, and onDetach must unregister it.
 */
package app.esi.login

import app.analytics.CheckoutActions
import app.analytics.LoginSource
import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.auth.idx.Authenticator as Authenticator2
import app.auth.idx.AuthenticatorChallenge
import app.callbacks.ResultCallback
import app.config2.awaitIo
import app.config2.launchIo
import app.config2.launchMain
import app.core.error.ApiError
import app.core.error.Outcome
import app.logging.Logger
import app.navigation3.Observer
import app.login.SsoView
import app.navigation4.DeepLinkHandler
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.mfa.MfaEnrollStatusResponse
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.mfa.Authenticator
import javax.crypto.Cipher
import kotlinx.coroutines.launch

class EsiLoginPresenter(
    private val tracker: CheckoutActions,
    private val deepLinkRouter: DeepLinkHandler
) : SsoBasePresenter() {

    /**
     * Observes loginState and only reacts to Outcome.Value results; any other outcome is ignored.
     * The wrapped value must be an EmergencyMessage, because the unchecked cast throws for any
     * other type. The display event is tracked even when the message is inactive, but the view
     * only shows active messages.
     */
    private val loginObserver = object : Observer {
        override fun onChanged(t: Any?) {
            if (t is Outcome.Value<*>) {
                val emergencyMessage = t.value as EmergencyMessage
                val isActive = interactor.isEmergencyActive(emergencyMessage)
                tracker.trackEmergencyMessageDisplayed(isActive)
                if (isActive) {
                    view?.showEmergencyMessage(emergencyMessage)
                }
            }
        }
    }

    override fun onEmergencyMessage(em: EmergencyMessage) {
        tracker.trackEmergency()
        interactor.setEmergencyMessage(em)
    }

    override fun onUrlClicked(url: String) {
        tracker.trackLoginUrlClick(url)
    }

    override fun onCredentialsEntered(username: String, password: String) {
        // Blank or whitespace-only input counts as invalid, so "  " sets the flag to false.
        interactor.setUsernameValid(username.isNotBlank())
        interactor.setPasswordValid(password.isNotBlank())
        // Editing the credentials resets the error-shown flag set by showLoginError and
        // handleErrorResponse. updateSignInButton then recomputes the button from the interactor
        // state.
        interactor.setLoginErrorShown(false)
        view?.clearErrors()
        updateSignInButton()
    }

    override fun onCipherReady(cipher: Cipher) {
        launchMain {
            view?.showSsoProgress()
            view?.clearErrors()
            view?.hideSsoProgress()
            view?.showSsoOptions()
            view?.showLoading()
            // Decrypts the saved password with the supplied cipher and logs in on the IO
            // dispatcher. The true flag makes a later failure clear the stored credentials, and
            // makes a success be tracked as a biometric login through handleAuthResponse and
            // loadProfile.
            dispatchAuthResult(awaitIo { interactor.loginWithPassword(interactor.decryptPassword(cipher)) }, true)
        }
    }

    override fun onAuthResult(username: String, password: String) {
        launchMain {
            view?.showSsoProgress()
            view?.clearErrors()
            view?.hideSsoProgress()
            view?.showLoading()
            // When a username is saved, its session is cleared on IO and awaited before the new
            // login starts. This keeps the clearing ahead of the credential login.
            if (interactor.hasSavedUsername) {
                awaitIo { interactor.clearSessionFor(username) }
            }
            // The false flag sends failures to the inline invalid-credentials or error views
            // instead of resetting the stored credentials.
            dispatchAuthResult(awaitIo { interactor.loginWithCredentials(username, password) }, false)
        }
    }

    override fun onEmailSelected() {
        interactor.setPromptEnabled(false)
        interactor.clearPending()
        interactor.clearLoginData()
        view?.showEnterCredentials()
    }

    override fun onSmsSelected() {
        interactor.startSession()
        interactor.setSignInEnabled(false)
        view?.showSignInForm()
        interactor.clearStoredCredentials()
        // Ends by running onEmailSelected, so prompts are also disabled and pending and login data
        // cleared. Its showEnterCredentials comes after showSignInForm above.
        onEmailSelected()
    }

    override fun onResend() {
        view?.showForgotUsername()
        tracker.trackHelpLinkClick()
    }

    override fun onToggleRememberMe(allowed: Boolean) {
        if (allowed) {
            view?.clearErrors()
        }
    }

    override fun onTermsAccepted() {
        view?.showLoading()
        loadProfile(false, false)
    }

    override fun onSubmit() {
        tracker.trackBioAuthPromptClick()
        // attemptBiometric gets the current biometric setting. A true result falls back to the
        // password prompt after discarding stored credentials; otherwise the stored refresh token
        // is handed to the view.
        if (interactor.attemptBiometric(interactor.isBiometricEnabled)) {
            interactor.clearStoredCredentials()
            interactor.setPromptEnabled(true)
            view?.showPasswordPrompt()
            return
        }
        requestBiometricUnlock()
    }

    override fun onRetry() {
        tracker.trackLegalNoticesLinkClick()
        view?.showPasswordHelp()
    }

    override fun onFingerprintPrompt() {
        tracker.trackLoginRegistrationLinkClick()
        view?.openRegistration()
    }

    override fun onFingerprintSuccess() {
        // Clears the pending request and the profile id set by a successful token exchange.
        interactor.clearPendingRequest()
        interactor.setProfileId(null)
    }

    override fun onFingerprintError() {
        tryAutoSignIn()
    }

    override fun onPasswordToggle(allowed: Boolean) {
        if (allowed) {
            view?.clearErrors()
        }
    }

    override fun onCancel() {
        view?.clearErrors()
    }

    override fun onScreenShown() {
        tracker.trackScreenView()
    }

    override fun onStart() {
        interactor.setSignInEnabled(true)
        // The view may be detached, in which case nothing is shown.
        view?.let { showInitialState(it) }
    }

    override fun onStop() {
        interactor.setPromptEnabled(true)
    }

    override fun onAttach() {
        // Runs in this order: username, sign-in mode and fingerprint setup are rendered first,
        // then one of three entry paths is taken. An SSO deep link takes priority over a pending
        // redirect, which takes priority over auto sign-in.
        view?.let {
            showUsernameState(it)
            showInitialState(it)
            showFingerprintSetup(it)
            it.showSavedState(interactor.initialState)
            val deepLink = interactor.deepLink
            if (deepLink is DeepLink.SSODeepLink) {
                handleSsoDeepLink(deepLink)
            } else if (interactor.hasPendingRedirect) {
                it.showSessionExpired()
            } else {
                tryAutoSignIn()
            }
            updateSignInButton()
            // The session is reset only when loginState does not already hold a value. The
            // observer is registered last, after the screen state is in place.
            if (interactor.loginState.peek() !is Outcome.Value<*>) {
                interactor.resetSession()
            }
            interactor.loginState.registerObserver(loginObserver)
        }
    }

    override fun onDetach() {
        // Pairs with the registration in onAttach; if it is skipped, the observer keeps reacting
        // after the view is gone.
        interactor.loginState.unregisterObserver(loginObserver)
    }

    private fun tryAutoSignIn() {
        val shouldShow = shouldAutoSignIn()
        // Both branches pass the value of isBiometricEnabled to attemptBiometric.
        val isAuthAttempted = if (interactor.isBiometricEnabled) {
            interactor.attemptBiometric(true)
        } else {
            interactor.attemptBiometric(false)
        }
        when {
            // If there are stored credentials and the attempt returns true, the stored credentials
            // are cleared, and the password prompt is shown only when auto sign-in would otherwise
            // apply. If only shouldShow holds, the biometric unlock is requested. If neither
            // holds, nothing happens.
            hasStoredCredentials() && isAuthAttempted -> {
                interactor.clearStoredCredentials()
                interactor.setPromptEnabled(true)
                if (shouldShow) {
                    view?.showPasswordPrompt()
                }
            }
            shouldShow -> requestBiometricUnlock()
        }
    }

    private fun showUsernameState(view: SsoView) {
        if (interactor.hasSavedUsername) {
            view.showSavedUsername()
            view.fillUsername(interactor.savedUsername)
        } else {
            view.hideUsername()
        }
    }

    private fun showInitialState(view: SsoView) {
        // With auto sign-in on, the saved session is shown and the sign-in mode depends on whether
        // a password or fingerprint is saved. With it off, the form is shown and any stored
        // credentials are cleared.
        if (interactor.isAutoSignInEnabled) {
            view.showSavedSession()
            if (hasStoredCredentials()) {
                view.showBiometricSignIn()
            } else {
                view.showPasswordSignIn()
            }
        } else {
            view.showSignInForm()
            interactor.clearStoredCredentials()
        }
    }

    private fun showFingerprintSetup(view: SsoView) {
        if (isBiometricReady()) {
            view.showBiometricSetup()
        } else {
            view.showEnterCredentials()
        }
    }

    private fun handleSsoDeepLink(deepLink: DeepLink) {
        // The deep link is cleared before routing, so navigateAfterSignIn later sees null and
        // shows the default screen rather than handling the link again. Routing errors go through
        // showLoginError as non-biometric failures.
        interactor.deepLink = null
        view?.apply {
            showSsoProgress()
            clearErrors()
            hideSsoProgress()
            showSsoOptions()
        }
        deepLinkRouter.handleDeepLink(deepLink) { error ->
            showLoginError(error, false)
        }
    }

    private fun handleBranchDeepLink(deepLink: DeepLink.BranchIoDeepLink) {
        // Branch and push links share the same rule: when needsPasswordPrompt holds, the link goes
        // to openDeepLink, otherwise to routeDeepLink.
        if (needsPasswordPrompt()) {
            deepLinkRouter.openDeepLink(deepLink)
        } else {
            deepLinkRouter.routeDeepLink(deepLink)
        }
    }

    private fun handlePushDeepLink(deepLink: DeepLink.PushNotificationDeepLink) {
        if (needsPasswordPrompt()) {
            deepLinkRouter.openDeepLink(deepLink)
        } else {
            deepLinkRouter.routeDeepLink(deepLink)
        }
    }

    /**
     * True only with auto sign-in enabled, a saved password or fingerprint, and biometrics not
     * enabled.
     */
    private fun needsPasswordPrompt(): Boolean =
        interactor.isAutoSignInEnabled && hasStoredCredentials() && !interactor.isBiometricEnabled

    private fun showDefaultScreen() {
        if (needsPasswordPrompt()) {
            view?.showBiometricScreen()
        } else {
            view?.navigateToHome()
        }
    }

    /**
     * remember only gates analytics, and biometric selects which login event is tracked.
     * onTermsAccepted passes false for both, so nothing is tracked there. The token-exchange paths
     * pass true for the first argument.
     */
    fun loadProfile(remember: Boolean, biometric: Boolean) {
        interactor.fetchProfile(object : ResultCallback<Profile>() {
            override fun onValue(profile: Profile) {
                trackLoginAnalytics(remember, biometric, profile.loggedInPersonNumber)
                // A session is started only if none is active, then saved in either case.
                if (!interactor.isSessionActive) {
                    interactor.startSession()
                }
                interactor.saveSession()
                // Fire-and-forget: the coverage list refresh runs alongside navigation and does
                // not delay it.
                interactor.fetchCoverageList(object : ResultCallback.EmptyResultCallback<List<*>>() {
                    override fun onValue(coverageList: List<*>) {
                        interactor.refreshCoverages()
                    }
                })
                // With IRA enabled, navigation waits for the coverage fetch; otherwise progress is
                // hidden and navigation happens at once.
                if (interactor.isIraEnabled) {
                    loadCoveragesAfterSignIn()
                } else {
                    view?.hideProgress()
                    navigateAfterSignIn()
                }
                // The IRA refresh is launched on IO independently of the navigation chosen above.
                if (profile.isIraEligible) {
                    launchIo { interactor.refreshIra() }
                }
            }

            override fun onError(error: ApiError) {
                // A profile failure drops the profile id stored by the token exchange, so the
                // sign-in does not stay half-complete.
                interactor.setProfileId(null)
                view?.apply {
                    hideProgress()
                    showError(error)
                }
            }

            override fun onNoConnection() {
                interactor.setProfileId(null)
                view?.apply {
                    hideProgress()
                    showNoConnection()
                }
            }
        })
    }

    private fun trackLoginAnalytics(shouldTrack: Boolean, biometric: Boolean, personNumber: String?) {
        // Nothing is tracked when shouldTrack is false. Otherwise exactly one event is sent: a
        // biometric login when biometric is true, a password login when it is false.
        if (shouldTrack) {
            if (biometric) {
                tracker.trackBiometricLogin(
                    interactor.hasSavedUsername,
                    interactor.isRememberMeEnabled,
                    LoginSource.NONE,
                    personNumber
                )
                return
            }
            tracker.trackPasswordLogin(
                interactor.hasSavedUsername,
                interactor.isRememberMeEnabled,
                LoginSource.NONE,
                personNumber
            )
        }
    }

    private fun requestBiometricUnlock() {
        // Hands the view the value the interactor holds under this key.
        view?.showRefreshToken(interactor.getStoredValue("KEYSTORE_REFRESH_TOKEN_KEY"))
    }

    private fun loadCoveragesAfterSignIn() {
        interactor.fetchCoverages(object : ResultCallback<CoveragesResponse>() {
            // All three outcomes hide progress and navigate, so a coverage failure is only logged
            // and never blocks sign-in.
            override fun onValue(coveragesResponse: CoveragesResponse) {
                view?.hideProgress()
                navigateAfterSignIn()
            }

            override fun onError(error: ApiError) {
                Logger.log("Coverage error: $error")
                view?.hideProgress()
                navigateAfterSignIn()
            }

            override fun onNoConnection() {
                view?.hideProgress()
                navigateAfterSignIn()
            }
        })
    }

    private fun navigateAfterSignIn() {
        // Only Branch and push deep links are routed here; a null link or any other type falls
        // through to the default screen.
        when (val deepLink = interactor.deepLink) {
            is DeepLink.BranchIoDeepLink -> handleBranchDeepLink(deepLink)
            is DeepLink.PushNotificationDeepLink -> handlePushDeepLink(deepLink)
            else -> showDefaultScreen()
        }
    }

    /**
     * Either a saved password or a saved fingerprint is enough.
     */
    private fun hasStoredCredentials(): Boolean =
        interactor.isPasswordSaved || interactor.isFingerprintSaved

    /**
     * The trailing if-expression is the last && operand and equals isBiometricEnabled ||
     * isFingerprintAvailable. Example: not locked out, auto sign-in on, a password saved,
     * biometrics off and fingerprint available gives true.
     */
    private fun shouldAutoSignIn(): Boolean =
        !interactor.isLockedOut && interactor.isAutoSignInEnabled && hasStoredCredentials() &&
                if (interactor.isBiometricEnabled) interactor.isBiometricEnabled else interactor.isFingerprintAvailable

    /**
     * Same test as shouldAutoSignIn without the lockout check, so a locked-out user can still see
     * the biometric setup view.
     */
    private fun isBiometricReady(): Boolean =
        interactor.isAutoSignInEnabled && hasStoredCredentials() &&
                if (interactor.isBiometricEnabled) interactor.isBiometricEnabled else interactor.isFingerprintAvailable

    private fun updateSignInButton() {
        // The button is shown only when all three hold: a stored login, an enrolled fingerprint
        // and no fingerprint lockout.
        if (interactor.hasStoredLogin && interactor.isFingerprintEnrolled && !interactor.isFingerprintLocked) {
            view?.showSignInButton()
        } else {
            view?.hideSignInButton()
        }
    }

    fun checkMfaEnrollStatus(authId: String) {
        val callback = object : ResultCallback<MfaEnrollStatusResponse>() {
            override fun onValue(mfaEnrollStatusResponse: MfaEnrollStatusResponse) {
                // Only the exact strings "active" and "enroll" are handled. Any other status,
                // including a different case, shows the failure error and clears the pending
                // request.
                when (mfaEnrollStatusResponse.mfaStatus) {
                    "active" -> handleActiveEnrollment()
                    "enroll" -> handleEnrollStatus()
                    else -> {
                        view?.hideProgress()
                        view?.showError(ApiError(errorMessage = "FAILED_TO_RETRIEVE_ENROLLED_FACTORS"))
                        interactor.clearPendingRequest()
                    }
                }
            }

            // Both failure callbacks clear the pending request after showing the failure.
            override fun onError(error: ApiError) {
                view?.apply {
                    hideProgress()
                    showError(error)
                }
                interactor.clearPendingRequest()
            }

            override fun onNoConnection() {
                view?.apply {
                    hideProgress()
                    showNoConnection()
                }
                interactor.clearPendingRequest()
            }
        }
        interactor.fetchMfaEnrollStatus(authId, callback)
    }

    private fun handleActiveEnrollment() {
        // Marks enrollment before any branch, so the flag is set even when the error branch is
        // taken.
        interactor.setEnrolling(true)
        val username = interactor.name
        val email = interactor.emailAuthenticator
        val sms = interactor.smsAuthenticator
        when {
            // The branches are checked in order. A missing name or email authenticator is an
            // error. With no SMS authenticator, email enrollment starts directly and its result is
            // dispatched as a non-biometric login. With both present, the user chooses on the
            // email-enroll view.
            username == null || email == null -> {
                view?.apply {
                    hideProgress()
                    showError(ApiError(errorMessage = "error handling active enrollment status"))
                }
                interactor.clearPendingRequest()
            }
            sms == null -> {
                launchMain {
                    val enrollment = awaitIo { interactor.enrollEmail(email) }
                    dispatchAuthResult(enrollment, false)
                }
            }
            else -> {
                view?.apply {
                    hideProgress()
                    showEmailEnroll(email, sms, username)
                }
            }
        }
    }

    private fun handleEnrollStatus() {
        view?.apply {
            val email = interactor.emailAuthenticator
            // Without an email authenticator only an error is shown; otherwise a null name is
            // passed as an empty string.
            if (email == null) {
                showError(ApiError(errorMessage = "error handling enroll enrollment status"))
            } else {
                showEnrollmentStatus(email, interactor.smsAuthenticator, interactor.name.orEmpty())
            }
        }
    }

    private fun dispatchAuthResult(response: AuthStep, biometric: Boolean) {
        // Each AuthStep kind goes to one handler; the biometric flag is forwarded so failures know
        // whether stored credentials must be reset.
        when (response) {
            is AuthStep.AuthenticationSuccess -> handleAuthResponse(response, biometric)
            is AuthStep.AuthErrors -> handleErrorResponse(response, biometric)
            is AuthStep.SelectAuthenticator -> handleMfaRequired(response)
            is AuthStep.VerifyAuthenticator -> showEnrollmentChoice()
            // A RegisterPassword step is turned into a single OtherError. None of the specific
            // checks match it, so it lands in the generic branch of handleErrorResponse.
            AuthStep.RegisterPassword -> handleErrorResponse(
                AuthStep.AuthErrors(listOf(AuthError.OtherError("Unsupported response: ${response.javaClass}"))),
                biometric
            )
        }
    }

    private fun handleErrorResponse(response: AuthStep.AuthErrors, biometric: Boolean) {
        val errors = response.errors
        Logger.log("login presenter error response ${errors.joinToString()}")
        tracker.trackOktaLoginFailure()
        view?.hideProgress()
        interactor.setLoginErrorShown(true)
        updateSignInButton()
        // Checks run in priority order, so a list holding both AuthenticationFailed and
        // AccountLocked shows the locked view.
        when {
            errors.contains(AuthError.AccountLocked) -> view?.showAccountLocked()
            errors.contains(AuthError.AuthenticationFailed) -> {
                // A biometric failure discards the stored credentials and re-enables the prompt,
                // so the next attempt uses typed credentials.
                if (biometric) {
                    interactor.clearStoredCredentials()
                    interactor.setPromptEnabled(true)
                    view?.showEnterCredentials()
                    view?.showBiometricFailure()
                } else {
                    view?.showInvalidCredentials()
                }
            }
            errors.contains(AuthError.SessionTimeout) ||
                    errors.contains(AuthError.SessionExpired) -> view?.showSessionExpired()
            else -> {
                if (biometric) {
                    interactor.clearStoredCredentials()
                    interactor.setPromptEnabled(true)
                    view?.showEnterCredentials()
                    view?.showPasswordPrompt()
                } else {
                    // The error messages are joined with " | "; for example, messages "a" and "b"
                    // become "a | b".
                    view?.showError(
                        ApiError(
                            errorMessage = errors.joinToString(" | ") { it.message }
                        )
                    )
                }
            }
        }
    }

    /**
     * remember receives the biometric flag from dispatchAuthResult and is passed on as
     * loadProfile's biometric argument. A cipher login therefore ends up tracked as a biometric
     * login.
     */
    private fun handleAuthResponse(response: AuthStep.AuthenticationSuccess, remember: Boolean) {
        val tokens = response.tokens
        val accessToken = tokens.accessToken
        val refreshToken = tokens.refreshToken
        // Auth state is reset and the new tokens stored before the token exchange is started; they
        // are cleared again once it succeeds.
        interactor.resetAuth()
        interactor.storeTokens(accessToken, refreshToken)
        interactor.authenticateWithTokens(object : ResultCallback<AuthResponse>() {
            override fun onValue(authResponse: AuthResponse) {
                interactor.clearTokens()
                interactor.setProfileId(authResponse.profileId)
                val alertCodes = authResponse.alertCodes
                // A null alert list goes straight to the profile load. A non-null list, even an
                // empty one, goes through handleAlertCodes, which also falls back to loadProfile
                // when the restricted-coverage code is absent. The success event is tracked after
                // either branch starts.
                if (alertCodes != null) {
                    handleAlertCodes(alertCodes, remember)
                } else {
                    loadProfile(true, remember)
                }
                tracker.trackOktaLoginSuccess()
            }

            override fun onError(error: ApiError) {
                tracker.trackOktaLoginFailure()
                // The service-failure event used depends on whether the login was biometric; both
                // carry the error code.
                if (remember) {
                    tracker.trackLoginServiceFailure(error.errorCode)
                } else {
                    tracker.trackNoneLoginServiceFailure(error.errorCode)
                }
                showLoginError(error, remember)
            }

            override fun onNoConnection() {
                view?.apply {
                    hideProgress()
                    showNoConnection()
                }
            }
        })
    }

    private fun showLoginError(error: ApiError, biometric: Boolean) {
        Logger.log("Login error: $error, isBioAuthError: $biometric")
        view?.hideProgress()
        interactor.setLoginErrorShown(true)
        updateSignInButton()
        // Branches on the numeric error code, mirroring handleErrorResponse. Code 1000 on a
        // non-biometric login shows both the invalid-credentials and login-failed views. Unmatched
        // codes reset stored credentials when biometric, or show the raw error when not.
        when (error.errorCode) {
            1001 -> view?.showAccountLocked()
            1004 -> view?.showNetworkError()
            1000 -> {
                if (biometric) {
                    interactor.clearStoredCredentials()
                    interactor.setPromptEnabled(true)
                    view?.showEnterCredentials()
                    view?.showBiometricFailure()
                } else {
                    view?.showInvalidCredentials()
                    view?.showLoginFailed()
                }
            }
            1012 -> view?.showConflictError()
            else -> {
                if (biometric) {
                    interactor.clearStoredCredentials()
                    interactor.setPromptEnabled(true)
                    view?.showEnterCredentials()
                    view?.showPasswordPrompt()
                } else {
                    view?.showError(error)
                }
            }
        }
    }

    private fun handleAlertCodes(alertCodes: List<AuthResponse.AlertCode>, remember: Boolean) {
        // Only MOBILE_RESTRICTED_COVERAGE changes the flow: the user must pick a coverage group
        // from the fetched list, with the default group id passed along, instead of the profile
        // loading automatically.
        if (alertCodes.contains(AuthResponse.AlertCode.MOBILE_RESTRICTED_COVERAGE)) {
            interactor.fetchCoverages(object : ResultCallback<CoveragesResponse>() {
                override fun onValue(coveragesResponse: CoveragesResponse) {
                    view?.apply {
                        hideProgress()
                        showCoverageSelection(coveragesResponse.coverages, coveragesResponse.defaultCoverageGroupId)
                    }
                }

                override fun onError(error: ApiError) {
                    view?.apply {
                        hideProgress()
                        showError(error)
                    }
                    interactor.clearPendingRequest()
                }

                override fun onNoConnection() {
                    view?.apply {
                        hideProgress()
                        showNoConnection()
                    }
                    interactor.clearPendingRequest()
                }
            })
        } else {
            loadProfile(true, remember)
        }
    }

    private fun handleMfaRequired(response: AuthStep.SelectAuthenticator) {
        interactor.setUserId(response.user.authId)
        // Only the first email challenge and its first email factor are kept; if either is
        // missing, the setter is not called and the interactor keeps any earlier value. The phone
        // challenge below follows the same rule.
        response.authenticators.filterIsInstance<AuthenticatorChallenge.EmailChallenge>().firstOrNull()?.let { challenge ->
            challenge.factors.filterIsInstance<Authenticator2.EmailAuthenticator>().firstOrNull()?.let { auth ->
                interactor.setEmailAuthenticator(Authenticator.Email(challenge, auth))
            }
        }
        response.authenticators.filterIsInstance<AuthenticatorChallenge.PhoneChallenge>().firstOrNull()?.let { challenge ->
            challenge.factors.filterIsInstance<Authenticator2.PhoneAuthenticator>().firstOrNull()?.let { auth ->
                interactor.setSmsAuthenticator(Authenticator.Sms(challenge, auth))
            }
        }
        // The enrollment status request starts before the session check below; its callback reads
        // the authenticators just stored.
        checkMfaEnrollStatus(response.user.authId)
        if (!interactor.isSessionActive) {
            interactor.startSession()
        }
    }

    private fun showEnrollmentChoice() {
        view?.hideProgress()
        // The local named phone holds the interactor's name, or an empty string when it is null.
        val phone = interactor.name.orEmpty()
        // Navigation happens only when an email authenticator is stored; otherwise this only hides
        // progress. The pending deep link is passed along so the MFA screen can continue with it.
        interactor.emailAuthenticator?.let { email ->
            view?.navigateToMfaWithDeepLink(
                email,
                interactor.smsAuthenticator,
                phone,
                interactor.deepLink
            )
        }
    }
}
