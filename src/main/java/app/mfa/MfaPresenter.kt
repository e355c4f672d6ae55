/*
 * Drives the MFA screen. It reads interactor.factorType and interactor.email to decide what the
 * view shows, checks typed email or phone input to enable or disable Continue, and sends email or
 * SMS challenges through the interactor. A successful send stores the returned phoneId on the
 * interactor, which submitChallenge later needs in order to resend. It then wraps the response in
 * local Authenticator objects and asks the view to navigate to verification. Each view call goes
 * through getView()?, so updates are dropped while no view is attached.
 */
package app.mfa

import app.analytics.EsiAnalyticsTracker
import app.auth.idx.Authenticator as Authenticator2
import app.auth.idx.AuthenticatorChallenge
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.mvp.StateHolder
import app.phone.PhoneNumberFormatter
import com.fentero.core.data.local.mfa.FactorType
import com.fentero.core.data.local.mfa.SendChallengeResponse
import com.fentero.patient.ui.mfa.Authenticator

class MfaPresenter(
  private val interactor: CovidTestKitInteractor,
  private val esiAnalyticsTracker: EsiAnalyticsTracker
) : ReminderDetailsView() {
  override fun onContinue() {
    // The EMAIL branch runs checkEmail on the stored email. isValidNewEmail rejects a value equal
    // to interactor.email, so this branch always ends by disabling Continue. The SMS branch tests
    // interactor.email, not a phone value, and it calls showSmsChallenge in both cases. PHONE does
    // nothing.
    when (interactor.factorType) {
      FactorType.EMAIL -> {
        getView()?.showEmailConfirmation(interactor.email)
        checkEmail(interactor.email)
      }
      FactorType.SMS -> {
        if (interactor.email.isBlank()) {
          getView()?.showPhoneRequired()
        } else {
          getView()?.showSmsSent()
        }
        getView()?.showSmsChallenge()
      }
      FactorType.PHONE -> {}
    }
  }
  /**
   * Logs the cancel action
   */
  override fun onCancel() {
    esiAnalyticsTracker.trackCancel()
  }

  override fun getInteractor(): CovidTestKitInteractor {
    return interactor
  }

  override fun onFactorSelected(factor: String) {
    esiAnalyticsTracker.trackFactorSelected()
    // Progress is shown before the branch, so every path has to hide it again. The else branch
    // hides it at once, and the send paths hide it in their callbacks.
    getView()?.showProgress()
    when (interactor.factorType) {
      FactorType.EMAIL -> {
        sendEmailChallenge(factor)
      }
      // Example: "+1 (555) 010-2000" is sent as "15550102000".
      FactorType.SMS -> {
        // Keep only the digits of the entered number
        sendSmsChallenge(factor.replace("\\D".toRegex(), ""))
      }
      else -> {
        getView()?.hideProgress()
      }
    }
  }

  override fun checkEmail(email: String) {
    if (isValidNewEmail(email)) {
      getView()?.enableContinue()
    } else {
      getView()?.disableContinue()
    }
  }

  override fun onRetry() {
    getView()?.showRetry()
  }

  override fun checkPhone(number: String, length: Int) {
    if (isValidPhone(number, length)) {
      getView()?.enableContinue()
    } else {
      getView()?.disableContinue()
    }
  }

  /**
   * This only acts after a send has stored a non-empty phoneId. It resends with the current
   * factorType value. It hides progress in each callback but never shows progress itself.
   */
  override fun submitChallenge() {
    val phoneId = interactor.phoneId
    if (!phoneId.isNullOrEmpty()) {
      interactor.resendChallenge(interactor.factorType.value, phoneId, object : EmptyCallback() {
        override fun onSuccess() {
          getView()?.hideProgress()
          getView()?.showResendSuccess()
        }

        override fun onError(error: ApiError) {
          getView()?.hideProgress()
          getView()?.showError()
        }

        override fun onNoConnection() {
          getView()?.hideProgress()
          getView()?.showNoConnection()
        }
      })
    }
  }

  override fun onSkip() {
    esiAnalyticsTracker.trackSkip()
    getView()?.showSkipped()
  }

  override fun checkAuthenticated() {
    if (!interactor.isAuthenticated()) {
      getView()?.showNotAuthenticated()
    }
  }

  /**
   * Both conditions must hold. Re-entering the stored address returns false even when it is well
   * formed.
   */
  fun isValidNewEmail(email: String): Boolean {
    return ((email != interactor.email) && interactor.isValidEmail(email))
  }

  /**
   * The length must match exactly. Example: with length 10, "5550102000" passes only if it differs
   * from the formatted form of interactor.email.
   */
  fun isValidPhone(number: String, length: Int): Boolean {
    return ((number.length == length) &&
      (number != PhoneNumberFormatter.formatNumber(interactor.email)))
  }

  /**
   * The phoneId argument is null here. onValue casts the result to SendChallengeResponse before
   * handling it.
   */
  private fun sendEmailChallenge(email: String) {
    interactor.sendChallenge(email, FactorType.EMAIL.value, null,
                             object : ResultCallback<Any?>() {
                               override fun onValue(result: Any?) {
                                 handleResponse(result as SendChallengeResponse)
                               }

                               override fun onError(error: ApiError) {
                                 esiAnalyticsTracker.trackSendFailure()
                                 getView()?.hideProgress()
                                 getView()?.showError()
                               }

                               override fun onNoConnection() {
                                 getView()?.hideProgress()
                                 getView()?.showNoConnection()
                               }

                               // The returned phoneId is stored even in the email flow. A missing
                               // emailId becomes "" for both ids. The same Email object is passed
                               // as both the email authenticator and the selected one, with no SMS
                               // authenticator.
                               fun handleResponse(result: SendChallengeResponse) {
                                 esiAnalyticsTracker.trackSendSuccess()
                                 interactor.phoneId = result.phoneId
                                 getView()?.hideProgress()
                                 val emailAuthenticator = Authenticator2.EmailAuthenticator(
                                   result.emailId ?: "", email
                                 )
                                 val authenticatorChallenge = AuthenticatorChallenge.EmailChallenge(
                                   result.emailId ?: "",
                                   listOf(emailAuthenticator)
                                 )
                                 val emailAuthenticatorLocal = Authenticator.Email(
                                   authenticatorChallenge,
                                   emailAuthenticator
                                 )
                                 getView()?.navigateToVerification(
                                   emailAuthenticatorLocal, null, emailAuthenticatorLocal,
                                   result.challengeId
                                 )
                               }
                             })
  }

  /**
   * The email is null and the digits-only number goes in the phoneId slot.
   */
  private fun sendSmsChallenge(phoneNumber: String) {
    interactor.sendChallenge(null, FactorType.SMS.value,
                             phoneNumber, object : ResultCallback<Any?>() {
        override fun onValue(result: Any?) {
          handleResponse(result as SendChallengeResponse)
        }

        override fun onError(error: ApiError) {
          esiAnalyticsTracker.trackSendFailure()
          getView()?.hideProgress()
          getView()?.showError()
        }

        override fun onNoConnection() {
          getView()?.hideProgress()
          getView()?.showNoConnection()
        }

        // If result.phoneId is null, the authenticator objects get "" but the interactor stores
        // null. That stops submitChallenge from resending.
        fun handleResponse(result: SendChallengeResponse) {
          esiAnalyticsTracker.trackSendSuccess()
          interactor.phoneId = result.phoneId
          getView()?.hideProgress()
          val phoneAuthenticator = Authenticator2.PhoneAuthenticator(
            result.phoneId ?: "", phoneNumber
          )
          val authenticatorChallenge = AuthenticatorChallenge.PhoneChallenge(
            result.phoneId ?: "",
            listOf(phoneAuthenticator)
          )
          val smsAuthenticator = Authenticator.Sms(authenticatorChallenge,
                                                   phoneAuthenticator)
          getView()?.navigateToVerification(
            null, smsAuthenticator, smsAuthenticator, result.challengeId
          )
        }
      })
  }
  companion object {
    val screenId = StateHolder.SIZE_LIMIT
  }
}
