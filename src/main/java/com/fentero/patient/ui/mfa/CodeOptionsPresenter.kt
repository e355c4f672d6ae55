/*
 * Drives the screen where the user picks email or SMS to receive a verification code. The chosen
 * method lives in the interactor: startEnrollment picks email and onSetupResult picks SMS, and
 * showFactorSelection reads that choice to log analytics and request the code. The request runs in
 * withIo, and handleResponse sends its AuthStep result either to the next screen or to
 * handleError. onSet fills the view with the masked email, the masked phone and the name, and
 * makes the fallback view calls when one of them is missing.
 */
package com.fentero.patient.ui.mfa

import app.analytics.CheckoutActions
import app.auth.idx.AuthError
import app.auth.idx.AuthStep
import app.config2.launchMain
import app.config2.awaitIo as withIo
import app.logging.Logger
import app.phone.PhoneNumberFormatter

class CodeOptionsPresenter(
  private val esiAnalyticsTracker: CheckoutActions,
) : FactorSetupPresenterBase() {

  /**
   * Tracks the method before asking for a code, so the analytics event matches whichever method
   * was selected last. The fetch runs in withIo, and its result is handled back in the launchMain
   * coroutine.
   */
  override fun showFactorSelection() {
    launchMain {
      when (interactor.selectedMethod) {
        is Authenticator.Email -> esiAnalyticsTracker.trackEmailOptionSelected()
        is Authenticator.Sms -> esiAnalyticsTracker.trackSmsOptionSelected()
      }

      view?.onCreate()
      val response = withIo { interactor.fetchCode(interactor.selectedMethod) }
      handleResponse(response)
    }
  }

  override fun startEnrollment() {
    interactor.selectMethod(interactor.email)
    view?.onCancel()
    view?.onNext()
    view?.onRetry()
  }

  override fun onSetupResult() {
    // Does nothing when no SMS authenticator exists, so the current selection stays as it was.
    interactor.sms?.let {
      interactor.selectMethod(it)
      view?.showEmpty()
      view?.onLaterClicked()
      view?.onRetry()
    }
  }

  override fun onClear() {
  }

  // No screen view is tracked here; the code request tracks the chosen method.
  override fun hideKeyboard() {
  }

  override fun onSet() {
    val emailAddress = with(interactor.email.factorType) { email }

    if (emailAddress.isNullOrBlank()) {
      view?.showNoMethods()
    } else {
      view?.showTitle(maskPattern.replace(emailAddress, "*"))
      view?.showHelp()
    }

    // A missing or blank phone number falls through to showLoadingIndicator; otherwise the country
    // code is removed before masking.
    interactor.sms?.factorType?.phoneNumber?.takeUnless { it.isBlank() }?.let {
      val phoneNumber = PhoneNumberFormatter.removeCountryCode(it)
      view?.showError(PhoneNumberFormatter.formatMasked(phoneNumber))
      view?.onBack()
    } ?: view?.showLoadingIndicator()

    interactor.name?.takeUnless { it.isBlank() }?.let {
      view?.showSubtitle(it)
    } ?: view?.hideProgress()
  }

  /**
   * Only VerifyAuthenticator moves forward. Every other step is wrapped as an OtherError naming
   * the step's class, so it reaches the same error handling as a real failure.
   */
  private fun handleResponse(response: AuthStep) {
    when (response) {
      is AuthStep.AuthErrors -> handleError(response)
      is AuthStep.SelectAuthenticator,
      is AuthStep.AuthenticationSuccess ->
        handleError(AuthStep.AuthErrors(listOf(AuthError.OtherError("Unexpected response: ${response::class.java}"))))
      is AuthStep.VerifyAuthenticator -> showVerificationScreen()
      AuthStep.RegisterPassword ->
        handleError(AuthStep.AuthErrors(listOf(AuthError.OtherError("Unsupported response: ${response::class.java}"))))
    }
  }

  private fun handleError(response: AuthStep.AuthErrors) {
    Logger.log("code options presenter error response ${response.errors.joinToString()}")

    view?.run {
      hideLoading()

      // Session timeout or expiry takes the onSessionTimeout path. Every other error takes
      // showErrorDialog.
      when {
        response.errors.contains(AuthError.SessionTimeout) ||
          response.errors.contains(AuthError.SessionExpired) -> onSessionTimeout()
        else -> showErrorDialog()
      }
    }
  }

  /**
   * An email selection goes to showMethodsList and an SMS selection to showMethodDetails; a null
   * name is passed as an empty string.
   */
  private fun showVerificationScreen() {
    view?.hideLoading()
    when (val selectedMethod = interactor.selectedMethod) {
      is Authenticator.Email -> view?.showMethodsList(
        selectedMethod,
        interactor.sms,
        interactor.name.orEmpty(),
      )

      is Authenticator.Sms -> view?.showMethodDetails(
        interactor.email,
        selectedMethod,
        interactor.name.orEmpty(),
      )
    }
  }

  companion object {
    // Masks every character of the address' local part except its first and last one
    private val maskPattern = Regex("(?<=.).(?=[^@]*?.@)")
  }
}
