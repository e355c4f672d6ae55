/*
 * Backs the verification screen's MfaScreenPresenter contract. A few members keep screen state in
 * private fields: the chosen authenticator, two flags, the challenge id and the resend time, which
 * last only as long as this instance. The rest forward to the injected session, profile, reminder,
 * storage, timer and preference objects. Several callbacks arrive as ResultCallback<*> and are
 * cast unchecked to the type each repository expects, so a mismatched callback fails only when a
 * value is delivered to it. bindTo is the one method that makes its own decision, filtering
 * reminder templates before it submits them.
 */
package com.fentero.patient.ui.mfa

import account.balance.AccountBalanceViewModel
import app.auth.LoginSessionManager
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import com.fentero.patient.data.local.deeplink.DeepLink
import app.common.FingerprintAuth
import app.common.PreferenceStore
import app.common.SessionTimeoutCallbacks
import emergency.EmergencyMessageRepository
import app.core.error.ApiError
import java.time.LocalDate
import app.reminder2.ReminderResult
import app.profile2.ProfileRepository
import reminders.ReminderRepository
import app.session.PatientSessionStore
import app.storage2.LocalStorage
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.CoveragesResponse

class MfaInteractorImpl(
    private val emailAuthenticator: Authenticator.Email?,
    private val smsAuthenticator: Authenticator.Sms?,
    private var selectedAuthenticator: Authenticator,
    private val name: String?,
    private val deepLink: DeepLink?,
    private val accountRepository: AccountBalanceViewModel,
    private val authRepository: LoginSessionManager,
    private val contentRepository: EmergencyMessageRepository,
    private val fingerprintRepository: PatientSessionStore,
    private val fingerprintUtility: FingerprintAuth,
    private val authenticationManager: LocalStorage,
    private val profileRepository: ProfileRepository,
    private val reminderRepository: ReminderRepository,
    private val tokenTimer: SessionTimeoutCallbacks,
    private val sharedPreferencesManager: PreferenceStore
) : MfaScreenPresenter {

    companion object

    private var selectedEmail = false
    private var challengeId: String? = null
    private var selectedMobile = false
    /**
     * Holds what setResendTimer last stored, and 0 until then.
     */
    private var timeLeft: Long = 0

    // MfaScreenPresenter's accessors over the constructor values and the screen's state: the
    // enrollment flag (isFromIntro, set through setLoading, read as isResendAllowed) is
    // selectedEmail, the enrolled flag selectedMobile, the challenge id and the resend time
    // challengeId and timeLeft; isLoading is the signed-in member's (member API) flow.
    override fun getEmailAuthenticator() = emailAuthenticator
    override fun getSmsAuthenticator() = smsAuthenticator
    override fun getAuthenticator() = selectedAuthenticator
    override fun showAuthenticator(authenticator: Authenticator) {
        // Replaces the constructor's choice, so later getAuthenticator calls return this one.
        selectedAuthenticator = authenticator
    }
    override fun getName() = name
    override fun getDeepLink() = deepLink
    override fun isLoading() = authRepository.isUserLoggedIn()
    override fun setLoading(isLoading: Boolean) {
        selectedEmail = isLoading
    }
    override fun getSelectedMethod() = challengeId
    override fun showErrorMessage(message: String?) {
        challengeId = message
    }
    override fun isCodeSent() = selectedMobile
    override fun setSubmitEnabled(b: Boolean) {
        selectedMobile = b
    }
    override fun getResendTimer() = timeLeft
    override fun setResendTimer(seconds: Long) {
        timeLeft = seconds
    }

    override fun clearState() {
        // Sign-out runs before the account, cache and profile resets, in the same order as
        // DefaultVerificationInteractor.clearState.
        authRepository.signOut()
        accountRepository.reset()
        contentRepository.resetCache()
        profileRepository.clear()
    }

    override fun onResendClicked() {
        // With no current profile id, nothing is refreshed.
        profileRepository.getProfileId()?.let(reminderRepository::refreshProfile)
    }

    override fun isCodeExpired() = sharedPreferencesManager.shouldHideSetupTexts()

    /**
     * Negated: true when biometric sign-in is not enabled.
     */
    override fun isVerified() = !fingerprintRepository.isBiometricEnabled()

    override fun isEmailEnabled() = fingerprintRepository.hasPatientId()

    override fun isBusy() = fingerprintUtility.isDeviceSecure()

    /**
     * An empty or whitespace-only username counts as none saved.
     */
    override fun isEmailValid() = authRepository.getUsername().isNotBlank()

    /**
     * True exactly when getProfile returns a profile, whatever its contents.
     */
    override fun isSmsEnabled() = profileRepository.getProfile() != null

    override fun onCodeExpired() {
        // Past the code, as past a password-only sign-in, the username is kept while the login screen's switch is on.
        authRepository.setRememberUser(false)
        // A null name saves nothing, even when the preference is on.
        if (sharedPreferencesManager.shouldRememberUsername()) name?.let(authRepository::saveUsername)
    }

    /**
     * Returns whatever exists reports for the code, suspending until it does.
     */
    override suspend fun verifyCode(code: String) = authenticationManager.exists(code)

    /**
     * Uses fetchItems, while requestCode uses fetchItemsPage. Both map authenticatorType to
     * remediation.
     */
    override suspend fun sendCodeTo(method: Authenticator) = authenticationManager.fetchItems(
        remediation = method.authenticatorType,
        factorType = method.factorType
    )

    override fun showCodeSent(accessToken: String, refreshToken: String) {
        // Both tokens are written on each call; neither is checked for emptiness here.
        authRepository.setAccessToken(accessToken)
        authRepository.setRefreshToken(refreshToken)
    }

    override fun startTimer() {
        reminderRepository.scheduleAll()
    }

    override fun showEnrollmentDialog(
        challengeId: String?,
        passcode: String,
        mfaEnrollmentStatus: String?,
        mfaType: String?,
        callback: EmptyCallback
    ) {
        authRepository.verifyMfaPasscode(challengeId, passcode, mfaEnrollmentStatus, mfaType, callback)
    }

    override fun showDialog(
        challengeId: String?,
        mfaEnrollmentStatus: String,
        factorType: String,
        mfaType: String?,
        callback: EmptyCallback
    ) {
        authRepository.enrollMfa(challengeId, mfaEnrollmentStatus, factorType, mfaType, callback)
    }

    override suspend fun requestCode(authenticator: Authenticator) = authenticationManager.fetchItemsPage(
        remediation = authenticator.authenticatorType,
        factorType = authenticator.factorType
    )

    override fun subscribeTo(callback: ResultCallback<*>) {
        // Type arguments are erased, so this cast always succeeds; a callback of the wrong type
        // fails later, with ClassCastException inside its value handler.
        accountRepository.loadCoverages(callback as ResultCallback<CoveragesResponse>)
    }

    /**
     * Not part of MfaScreenPresenter; read from fingerprintRepository on every access and never
     * cached.
     */
    val isLoginAllowed: Boolean
        get() = fingerprintRepository.isLoggedIn()

    val fingerprintKey: String
        get() = fingerprintRepository.getDeviceId()

    override fun unsubscribeFrom(callback: ResultCallback<*>) {
        // The device id is set before login so the login request carries the fingerprint key.
        authRepository.setDeviceId(fingerprintKey)
        // Same unchecked cast as in subscribeTo; the result type is left as Any?.
        authRepository.login(callback as ResultCallback<Any?>)
    }

    override fun observeState(callback: ResultCallback<*>) {
        profileRepository.refreshProfile(callback as ResultCallback<Profile>)
    }

    override fun setPhoneNumber(phone: String?) {
        // The value, null included, is handed to setProfileId unchanged.
        profileRepository.setProfileId(phone)
    }

    override fun bindTo(callback: ResultCallback<*>) {
        // Without a profile id the request is never made and callback receives no call at all, so
        // the caller must not wait on it.
        profileRepository.getProfileId()?.let { patientId ->
            reminderRepository.getTemplatesForProfile(patientId, object : ResultCallback<List<ReminderResult>>() {
                override fun onError(error: ApiError) {
                    callback.onError(error)
                }
                override fun onNoConnection() {
                    callback.onNoConnection()
                }

                // Offers the reminder prompt once any reminder date lies in the past
                override fun onValue(result: List<ReminderResult>) {
                    // An empty list ends here without notifying callback, and so does a list whose
                    // dates all fall today or later.
                    if (result.isEmpty()) return
                    for (reminder in result) {
                        // Strictly before today: with dates [tomorrow, yesterday], the second one
                        // matches and the whole list is submitted, while a reminder dated today
                        // never matches.
                        if (reminder.reminderDate.isBefore(LocalDate.now())) {
                            reminderRepository.submitResults(result, callback as ResultCallback<Unit>)
                            // Stops after the first match so the results are submitted only once.
                            break
                        }
                    }
                }
            })
        }
    }

    override fun isResendAllowed() = selectedEmail

    override fun resetTimer() {
        tokenTimer.apply {
            // The running timer is cancelled before a new one starts, which restarts the session
            // countdown.
            cancelTimer()
            startSessionTimer()
        }
    }

    override fun submit(
        code: String?,
        factorType: String,
        username: String?,
        callback: ResultCallback<*>
    ) {
        // Arguments pass through unchanged, and the callback is cast like the others.
        authRepository.sendMfaChallenge(code, factorType, username, callback as ResultCallback<Any?>)
    }
}
