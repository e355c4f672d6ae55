/*
 * Runs a multi-factor verification screen. It reacts to view events (code entered, resend
 * requested, countdown ticks, factor chosen), calls the inherited interactor, and reports outcomes
 * back to the nullable view. Suspending auth calls return an AuthStep, which dispatchResponse
 * sends either to the success handlers or to handleError, while the other calls report through
 * ResultCallback or EmptyCallback objects. After a successful login the chain runs
 * handleAuthSuccess, optionally sendChallenge, then verifyAndProceed, then fetchProfile or
 * handleAlertCodes, then fetchCoverages, and finally navigateNext, which picks the next screen or
 * deep link.
 */
package com.fentero.patient.ui.mfa

import app.analytics.CheckoutActions
import app.analytics.MfaAvailableOptions as MfaChannel
import app.analytics.AuthenticationType as PrescriptionListInteractor
import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.auth.idx.AuthenticatorChallenge
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.config2.awaitIo
import app.config2.launchMain
import app.core.error.ApiError
import app.logging.Logger
import app.reminder2.Reminder
import app.navigation4.DeepLinkHandler
import app.phone.PhoneNumberFormatter
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.mfa.FactorType
import com.fentero.core.data.local.mfa.SendChallengeResponse
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.CoveragesResponse

/**
 * Presenter for the factor verification screen; analytics events go to the tracker and pending
 * deep links are routed through deepLinkRouter.
 */
class FactorVerificationPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
    private val deepLinkRouter: DeepLinkHandler
) : VerificationPresenterBase() {

    /**
     * True when either interactor flag holds. This is one of the three conditions isOptionalStep
     * checks.
     */
    private fun hasSecondFactor(): Boolean {
        return interactor.isBusy() || interactor.isEmailEnabled()
    }

    /**
     * Picks the destination once verification and profile loading are done. The branches are
     * checked in order and only the first true one runs, so the resend-allowed case wins over
     * every other.
     */
    private fun navigateNext() {
        when {
            interactor.isResendAllowed() -> view?.updateAuthenticator(
                interactor.authenticator, isOptionalStep(), interactor.smsAuthenticator != null
            )

            // In the optional-step case, a missing deep link shows code entry and a present one
            // sends the user back.
            isOptionalStep() -> when (interactor.deepLink == null) {
                true -> view?.showCodeEntry()
                false -> view?.navigateBack()
            }

            // No code has been sent. Without an SMS authenticator the view is refreshed with the
            // SMS flag set to false.
            !interactor.isCodeSent() -> when {
                interactor.smsAuthenticator == null -> view?.updateAuthenticator(
                    interactor.authenticator, isOptionalStep(), false
                )

                // A pending deep link is routed to its destination. Otherwise the member goes home.
                interactor.deepLink != null -> interactor.deepLink?.let {
                    deepLinkRouter.routeDestination(it.destination)
                }

                else -> view?.navigateToHome()
            }

            else -> when (interactor.deepLink != null) {
                true -> interactor.deepLink?.let {
                    deepLinkRouter.routeDestination(it.destination)
                }

                false -> view?.navigateToHome()
            }
        }
    }

    /**
     * Needs all three: verified, at least one second-factor flag, and a code that has not expired.
     * The result is passed to the view as its optional flag.
     */
    private fun isOptionalStep(): Boolean {
        return interactor.isVerified() && hasSecondFactor() && !interactor.isCodeExpired()
    }

    /**
     * Logs the errors and hides loading. The checks are ordered, so a list holding both
     * InvalidCode and SessionTimeout is treated only as an invalid code.
     */
    private fun handleError(authErrors: AuthStep.AuthErrors) {
        with(authErrors.errors) {
            Logger.error(message = "factor verification presenter error response ${this.joinToString()}")
            view?.hideLoading()
            when {
                contains(AuthError.InvalidCode) -> {
                    esiAnalyticsTracker.trackInvalidCode()
                    view?.showSmsCodeSent()
                }

                (map { (it as? AuthError.OtherError)?.message }.contains("Context lost. Restart process.")) -> {
                    esiAnalyticsTracker.trackVerificationError()
                    // State is cleared before the login screen is shown, so the flow starts again
                    // from nothing.
                    interactor.clearState()
                    view?.navigateToLogin()
                }

                // Session timeout or expiry asks the view to refresh, with no analytics event and
                // no banner.
                contains(AuthError.SessionTimeout) || contains(AuthError.SessionExpired) -> view?.postRefreshEvent()
                else -> {
                    esiAnalyticsTracker.trackVerificationError()
                    view?.showBanner(ApiError())
                }
            }
        }
    }

    /**
     * Sends each AuthStep subtype to its handler. SelectAuthenticator and RegisterPassword become
     * a synthetic OtherError; its message never matches the context-lost text, so both end in
     * handleError's generic banner branch.
     */
    private fun dispatchResponse(response: AuthStep) {
        when (response) {
            is AuthStep.AuthenticationSuccess -> handleAuthSuccess(response)

            is AuthStep.SelectAuthenticator -> with(response) {
                // Inside with(response), javaClass is the response's class, so the message names
                // the step that arrived.
                handleError(
                    AuthStep.AuthErrors(listOf(AuthError.OtherError(message = "Unexpected response: ${javaClass}")))
                )
            }

            is AuthStep.AuthErrors -> handleError(response)

            is AuthStep.VerifyAuthenticator -> handleSuccess(response)

            is AuthStep.RegisterPassword -> {
                handleError(
                    AuthStep.AuthErrors(listOf(AuthError.OtherError(message = "Unsupported response: ${response.javaClass}")))
                )
            }
        }
    }

    /**
     * The SMS entry screen is shown only when an SMS authenticator exists and the step's challenge
     * is a PhoneChallenge. In any other case this only swaps loading for progress.
     */
    fun handleSuccess(verifyStep: AuthStep.VerifyAuthenticator) {
        view?.hideLoading()
        view?.showProgress()
        interactor.smsAuthenticator?.let {
            if (verifyStep.authenticator is AuthenticatorChallenge.PhoneChallenge) {
                view?.showSmsEntry(it, interactor.name)
            }
        }
    }

    /**
     * Records a login success only for the SMS or EMAIL factor values; null or any other value
     * records nothing. The available-options value is EMAIL without an SMS authenticator and
     * EMAIL_AND_SMS with one, and a null person number is sent as an empty string.
     */
    fun trackFactorChoice(factorValue: String?, personNumber: String?) {
        val factorsAvailable =
            if (interactor.smsAuthenticator == null) MfaChannel.EMAIL else MfaChannel.EMAIL_AND_SMS

        when (factorValue) {
            FactorType.SMS.value -> {
                esiAnalyticsTracker.trackLoginSuccess(
                    interactor.isEmailValid(),
                    factorsAvailable,
                    PrescriptionListInteractor.MFA_SMS,
                    personNumber.orEmpty()
                )
            }

            FactorType.EMAIL.value -> {
                esiAnalyticsTracker.trackLoginSuccess(
                    interactor.isEmailValid(),
                    factorsAvailable,
                    PrescriptionListInteractor.MFA_EMAIL,
                    personNumber.orEmpty()
                )
            }
        }
    }

    /**
     * Records the challenge attempt, then calls showDialog with the email authenticator id, the
     * selected factor's value and the SMS phone number; either of the last two may be null.
     */
    fun sendChallenge() {
        with(interactor) {
            esiAnalyticsTracker.trackChallengeSent()
            val authenticatorId = emailAuthenticator?.factorType?.id
            val factorValue = authenticator.toFactorType().value
            val phoneNumber = smsAuthenticator?.factorType?.phoneNumber
            showDialog(
                authenticatorId, "active", factorValue, phoneNumber, object : EmptyCallback() {

                    // Submit is re-enabled first. If resend is allowed the flow moves on to
                    // verifyAndProceed; otherwise the view is refreshed with the current
                    // authenticator.
                    override fun onSuccess() {
                        setSubmitEnabled(true)
                        esiAnalyticsTracker.trackChallengeSuccess()
                        if (isResendAllowed()) {
                            verifyAndProceed()
                        } else {
                            view?.hideLoading()
                            view?.updateAuthenticator(
                                authenticator, isOptionalStep(), smsAuthenticator != null
                            )
                        }
                    }

                    override fun onError(error: ApiError) {
                        esiAnalyticsTracker.trackChallengeError()
                        view?.hideLoading()
                        view?.showBanner(error)
                    }

                    override fun onNoConnection() {
                        view?.hideLoading()
                        view?.showErrorDialog()
                    }
                })
        }
    }

    /**
     * Sets up the screen for the email factor. The address shown is masked only in the non-loading
     * branch; in the loading branch it is passed on unmasked.
     */
    fun handleEmailFactor(email: Authenticator.Email) {
        var address = email.factorType.email
        when {
            interactor.isLoading() -> {
                view?.disableSubmit()
                view?.showResendError()
                view?.showEmailCodeSent()
            }

            else -> {
                view?.showTimeout()
                // With EMAIL_MASK_PATTERN each masked character becomes one asterisk, so a local
                // part "abcd" shows as "a**d" and the part after @ stays as it was.
                address = address?.replace(EMAIL_MASK_PATTERN, "*")
                if (interactor.isResendAllowed()) {
                    view?.hideLoading()
                    view?.showResendError()
                    view?.showEmailCodeSent()
                } else {
                    // A non-blank name is passed to showPhoneError. When the name is null or
                    // blank, the elvis falls through to onSuccess.
                    interactor.name.takeUnless { it.isNullOrBlank() }?.let {
                        view?.showPhoneError(it)
                    } ?: view?.onSuccess()
                    // isPhoneMissing is also true when there is no SMS authenticator at all.
                    if (isPhoneMissing()) {
                        view?.showLockout()
                    }
                    if (hasSmsFactor()) {
                        view?.hideBanner()
                    }
                }
            }
        }
        view?.showEmailError(address)
        view?.showSelectedAuthenticator(email)
    }

    /**
     * Sets up the screen for the SMS factor. A null phone number becomes an empty string before it
     * is formatted.
     */
    fun handleSmsFactor(sms: Authenticator.Sms) {
        val phoneNumber = sms.factorType.phoneNumber ?: ""
        when {
            interactor.isLoading() -> {
                // The loading path shows the fully formatted number; the other path uses the
                // masked form.
                val number = PhoneNumberFormatter.formatNumber(phoneNumber)
                view?.disableSubmit()
                view?.dismissDialog()
                view?.showEmailCodeSent()
                view?.showMessage(number)
            }

            else -> {
                val number = PhoneNumberFormatter.formatMasked(phoneNumber)
                view?.showTimeout()
                when (interactor.isResendAllowed()) {
                    true -> {
                        view?.dismissDialog()
                    }

                    false -> {
                        interactor.name.takeUnless { it.isNullOrBlank() }?.let {
                            view?.showPhoneError(it)
                        } ?: view?.onSuccess()
                        if (isPhoneMissing()) {
                            view?.showLockout()
                        }
                    }
                }
                // Both non-loading sub-branches end by showing the code-sent state and the masked
                // number.
                view?.showEmailCodeSent()
                view?.showMessage(number)
            }
        }
        view?.showSelectedAuthenticator(sms)
    }

    /**
     * The coverage result is not used here. Value, error and no-connection all hide loading and
     * continue to navigateNext, so a failed fetch does not block navigation.
     */
    fun fetchCoverages() {
        interactor.subscribeTo(object : ResultCallback<CoveragesResponse>() {
            override fun onValue(result: CoveragesResponse) {
                view?.hideLoading()
                navigateNext()
            }

            override fun onError(error: ApiError) {
                view?.hideLoading()
                navigateNext()
            }

            override fun onNoConnection() {
                view?.hideLoading()
                navigateNext()
            }
        })
    }

    /**
     * Loads state after verification. On success it records the factor choice, starts the timer,
     * and listens for reminders, which trigger onResendClicked whenever a list arrives.
     */
    fun fetchProfile() {
        interactor.observeState(object : ResultCallback<Profile>() {

            override fun onValue(result: Profile) {
                trackFactorChoice(
                    factorValue = interactor.authenticator.toFactorType().value,
                    personNumber = result.loggedInPersonNumber
                )
                interactor.startTimer()
                interactor.bindTo(object : ResultCallback.EmptyResultCallback<List<Reminder>>() {
                    override fun onValue(result: List<Reminder>) {
                        interactor.onResendClicked()
                    }
                })
                // When SMS is enabled, navigation waits for the coverage fetch, which then calls
                // navigateNext itself; otherwise navigation happens right away.
                if (interactor.isSmsEnabled()) {
                    fetchCoverages()
                } else {
                    view?.hideLoading()
                    navigateNext()
                }
            }

            override fun onError(error: ApiError) {
                // The phone number is reset to null on both failure paths before the error is
                // shown.
                interactor.setPhoneNumber(null)
                view?.hideLoading()
                view?.showBanner(error)
            }

            override fun onNoConnection() {
                interactor.setPhoneNumber(null)
                view?.hideLoading()
                view?.showErrorDialog()
            }
        })
    }

    fun hasSmsFactor(): Boolean {
        return interactor.smsAuthenticator != null
    }

    /**
     * True when there is no SMS authenticator, or when it exists but has no phone number.
     */
    fun isPhoneMissing(): Boolean {
        return interactor.smsAuthenticator?.factorType?.phoneNumber == null
    }

    /**
     * Member extension, usable only inside this presenter, that maps the Email and Sms
     * authenticator subtypes to their FactorType.
     */
    fun Authenticator.toFactorType(): FactorType {
        return when (this) {
            is Authenticator.Email -> FactorType.EMAIL
            is Authenticator.Sms -> FactorType.SMS
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackKeyboardHidden()
    }

    /**
     * A true isLoading shows the verify error; otherwise the user is sent back to login.
     */
    override fun onScreenStarted() {
        when (interactor.isLoading()) {
            true -> view?.showVerifyError()
            false -> view?.navigateToLogin()
        }
    }

    /**
     * Runs on the main dispatcher. The time since the resend timer is divided by 1000; below 60
     * the remaining count is shown, for example a difference of 25000 gives 25 and shows 35.
     */
    override fun onCountdownTick(timestamp: Long) {
        launchMain {
            val timeDifference = (timestamp - interactor.getResendTimer()) / 1000
            when (timeDifference < 60) {
                true -> {
                    val timer = 60 - ((timestamp - interactor.getResendTimer()) / 1000).toInt()
                    view?.showRetryCount(timer)
                }

                false -> {
                    with(interactor) {
                        // Once the window has passed, the timer is reset to this tick so the next
                        // countdown starts from zero, and then a new code is requested.
                        setResendTimer(timestamp)
                        view?.clearInputs()
                        esiAnalyticsTracker.trackCodeResent()
                        view?.showLoading()
                        if (isLoading()) {
                            val emailAddress = emailAuthenticator?.factorType?.email
                            val factorValue = authenticator.toFactorType().value
                            val phoneNumber = smsAuthenticator?.factorType?.phoneNumber
                            // On success the returned challengeId goes to showErrorMessage and
                            // loading is swapped for progress.
                            submit(emailAddress, factorValue, phoneNumber, object : ResultCallback<SendChallengeResponse>() {
                                override fun onValue(result: SendChallengeResponse) {
                                    showErrorMessage(result.challengeId)
                                    view?.hideLoading()
                                    view?.showProgress()
                                }

                                override fun onError(error: ApiError) {
                                    view?.hideLoading()
                                    view?.showBanner(error)
                                }

                                override fun onNoConnection() {
                                    view?.hideLoading()
                                    view?.showErrorDialog()
                                }
                            })
                        } else {
                            // The send runs through awaitIo and its result comes back inside
                            // launchMain, so dispatchResponse updates the view on the main
                            // dispatcher.
                            val response = awaitIo { interactor.sendCodeTo(interactor.authenticator) }
                            dispatchResponse(response as AuthStep)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a submitted code. When isLoading is true the code goes through showEnrollmentDialog,
     * and a successful result then starts sendChallenge; otherwise the code is verified through
     * awaitIo and the result is dispatched.
     */
    override fun onCodeEntered(code: String) {
        launchMain {
            esiAnalyticsTracker.trackCodeSubmitted()
            view?.clearInputs()
            view?.showLoading()
            if (interactor.isLoading()) {
                val emailAuthenticator = interactor.emailAuthenticator
                val smsAuthenticator = interactor.smsAuthenticator
                interactor.showEnrollmentDialog(
                    emailAuthenticator?.factorType?.id, code, interactor.getSelectedMethod(), smsAuthenticator?.factorType?.id, object : EmptyCallback() {
                        override fun onSuccess() {
                            view?.hideLoading()
                            sendChallenge()
                        }

                        override fun onError(error: ApiError) {
                            esiAnalyticsTracker.trackEnrollmentError()
                            view?.hideLoading()
                            // A failed enrollment records its own analytics event and shows the
                            // same view state that handleError uses for an invalid code.
                            view?.showSmsCodeSent()
                        }

                        override fun onNoConnection() {
                            view?.hideLoading()
                            view?.showErrorDialog()
                        }
                    })
            } else {
                val response = awaitIo { interactor.verifyCode(code) }
                dispatchResponse(response as AuthStep)
            }
        }
    }

    /**
     * Without an SMS authenticator a banner is shown and the method returns before any coroutine
     * starts.
     */
    override fun onResendRequested() {
        val authenticator = interactor.smsAuthenticator
        if (authenticator == null) {
            view?.showBanner(ApiError(errorMessage = "You shouldn't be here"))
            return
        }
        interactor.showAuthenticator(authenticator)
        launchMain {
            val response = awaitIo { interactor.requestCode(authenticator) }
            dispatchResponse(response as AuthStep)
        }
    }

    /**
     * Exactly six characters enable submit. A null code or any other length calls the view's
     * navigateNext instead.
     */
    override fun onFactorChosen(code: String?) {
        when (code?.length == 6) {
            true -> view?.enableSubmit()
            false -> view?.navigateNext()
        }
    }

    /**
     * Acts only when MOBILE_RESTRICTED_COVERAGE is present; for any other alert codes nothing is
     * called here. Coverage failures clear the interactor state after the error is shown.
     */
    fun handleAlertCodes(alertCodes: List<AuthResponse.AlertCode>) {
        if (alertCodes.contains(AuthResponse.AlertCode.MOBILE_RESTRICTED_COVERAGE)) {
            interactor.subscribeTo(object : ResultCallback<CoveragesResponse>() {
                override fun onValue(result: CoveragesResponse) {
                    view?.hideLoading()
                    view?.showAuthenticators(result.coverages, result.defaultCoverageGroupId)
                }

                override fun onError(error: ApiError) {
                    view?.hideLoading()
                    view?.showBanner(error)
                    interactor.clearState()
                }

                override fun onNoConnection() {
                    view?.hideLoading()
                    view?.showErrorDialog()
                    interactor.clearState()
                }
            })
        }
    }

    /**
     * On success it resets the timer, calls onCodeExpired and stores profileId through
     * setPhoneNumber. A null or empty alert list continues to fetchProfile; otherwise
     * handleAlertCodes takes over.
     */
    fun verifyAndProceed() {
        interactor.unsubscribeFrom(object : ResultCallback<AuthResponse>() {
            override fun onValue(result: AuthResponse) {
                with(interactor) {
                    resetTimer()
                    onCodeExpired()
                    setPhoneNumber(result.profileId)
                    val alertCodes = result.alertCodes
                    if (alertCodes.isNullOrEmpty()) fetchProfile() else handleAlertCodes(alertCodes)
                }
            }

            override fun onError(error: ApiError) {
                view?.hideLoading()
                view?.showBanner(error)
            }

            override fun onNoConnection() {
                view?.hideLoading()
                view?.showErrorDialog()
            }
        })
    }

    /**
     * Hands the access and refresh tokens to the interactor first. If resend is allowed,
     * sendChallenge runs and its success re-checks that flag before reaching verifyAndProceed.
     */
    fun handleAuthSuccess(success: AuthStep.AuthenticationSuccess) {
        interactor.showCodeSent(success.tokens.accessToken, success.tokens.refreshToken)
        when (interactor.isResendAllowed()) {
            true -> sendChallenge()
            false -> verifyAndProceed()
        }
    }

    /**
     * Sets up the screen for whichever authenticator subtype is currently selected.
     */
    override fun onSet() {
        when (val authenticator = interactor.authenticator) {
            is Authenticator.Email -> handleEmailFactor(authenticator)
            is Authenticator.Sms -> handleSmsFactor(authenticator)
        }
    }

    companion object {
        // Matches every character of the address's local part except its first and last one.
        val EMAIL_MASK_PATTERN = "(?<=.).(?=[^@]*?.@)".toRegex()
    }
}
