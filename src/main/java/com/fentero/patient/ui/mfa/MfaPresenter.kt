/*
 * Handles the user's choice between email and mobile on the method screen. Choosing email logs
 * analytics and calls view.onBack. It then suspends in awaitIo while the interactor sends a code
 * to the email authenticator, and passes the returned AuthStep to handleResponse. Choosing mobile
 * clears the session state and closes the view. handleResponse treats only VerifyAuthenticator as
 * success and re-renders the method list; every other step becomes an error list for
 * handleAuthError. All view calls go through a nullable view, so they do nothing while no view is
 * attached.
 */
package com.fentero.patient.ui.mfa

import app.analytics.CheckoutActions
import app.config2.awaitIo
import app.config2.launchMain
import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.logging.Logger

class MfaPresenter(private val esiAnalyticsTracker: CheckoutActions) : BaseMfaPresenter() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHideKeyboard()
    }

    override fun onEmailSelected() {
        launchMain {
            esiAnalyticsTracker.trackEmailSelected()
            view?.onBack()
            val response = awaitIo { interactor.sendCode(interactor.emailAuthenticator) }
            handleResponse(response)
        }
    }

    override fun onMobileSelected() {
        esiAnalyticsTracker.trackMobileSelected()
        interactor.clearState()
        view?.onClose()
    }

    private fun renderFactorState() {
        view?.onResend()
        view?.showMethodSelected(
            interactor.emailAuthenticator,
            interactor.smsAuthenticator,
            interactor.name
        )
    }

    fun handleAuthError(authErrors: AuthStep.AuthErrors) {
        val errors = authErrors.errors
        Logger.log("Auth error ${errors.joinToString()}")
        view?.onResend()
        // Any one timeout or expiry error is enough: errors [SessionExpired, OtherError] lead to
        // onSubmit, while [OtherError] alone leads to onRetry.
        if (errors.contains(AuthError.SessionTimeout) ||
            errors.contains(AuthError.SessionExpired)
        ) {
            view?.onSubmit()
        } else {
            view?.onRetry()
        }
    }

    fun handleResponse(response: AuthStep) {
        when (response) {
            is AuthStep.AuthErrors -> handleAuthError(response)
            is AuthStep.AuthenticationSuccess,
            is AuthStep.SelectAuthenticator -> handleAuthError(
                AuthStep.AuthErrors(
                    listOf(
                        AuthError.OtherError("Unexpected response: ${response::class.java}")
                    )
                )
            )
            AuthStep.RegisterPassword -> handleAuthError(
                AuthStep.AuthErrors(
                    listOf(
                        AuthError.OtherError("Unsupported response: ${response::class.java}")
                    )
                )
            )
            is AuthStep.VerifyAuthenticator -> renderFactorState()
        }
    }
}
