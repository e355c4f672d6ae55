package app.mfa

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import com.fentero.core.data.local.mfa.FactorType

/**
 * The MFA screen's interactor (AuthInteractorImpl): the factor being confirmed and the challenge
 * calls MfaPresenter makes.
 */
interface CovidTestKitInteractor {
  var factorType: FactorType
  var email: String
  var phoneId: String?

  fun sendChallenge(email: String?, type: String, phoneId: String?, callback: ResultCallback<Any?>)

  fun isAuthenticated(): Boolean

  fun isValidEmail(email: String): Boolean

  fun resendChallenge(type: String, phoneId: String, callback: EmptyCallback)
}
