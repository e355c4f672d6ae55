/*
 * Adapts a LoginSessionManager to the CovidTestKitInteractor contract. It keeps the factor type,
 * email and phone id that the presenter reads and writes between calls, forwards challenge and
 * token calls to the session manager, and checks email format with EmailValidator.
 */
package app.mfa

import app.auth.LoginSessionManager
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.navigation3.EmailValidator
import com.fentero.core.data.local.mfa.FactorType

/**
 * Interactor implementation for MFA Screen.
 */
class AuthInteractorImpl(
  private val authRepository: LoginSessionManager
) : CovidTestKitInteractor {

  override var factorType: FactorType = FactorType.EMAIL
  override var email: String = ""
  /**
   * Starts as an empty string rather than null, and MfaPresenter.submitChallenge skips the resend
   * while this is null or empty, so resending waits until a send has stored a phone id.
   */
  override var phoneId: String? = ""

  override fun sendChallenge(email: String?, type: String, phoneId: String?,
                             callback: ResultCallback<Any?>) {
    authRepository.sendMfaChallenge(email, type, phoneId, callback)
  }

  override fun isAuthenticated(): Boolean {
    return authRepository.hasAccessToken()
  }

  override fun isValidEmail(email: String): Boolean {
    return EmailValidator.isValidEmail(email)
  }

  override fun resendChallenge(type: String, phoneId: String,
                               callback: EmptyCallback) {
    authRepository.sendOtp(type, phoneId, callback)
  }
}
