package app.esi.login

import account.balance.AccountBalanceViewModel
import app.auth.LoginSessionManager
import app.auth.idx.AuthStep
import app.callbacks.ResultCallback
import app.common.FingerprintAuth
import app.common.PreferenceStore
import app.common.SessionTimeoutCallbacks
import app.navigation3.Observable
import app.profile2.ProfileRepository
import app.session.PatientSessionStore
import app.storage2.LocalStorage
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.mfa.MfaEnrollStatusResponse
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.mfa.Authenticator
import emergency.EmergencyMessageRepository
import javax.crypto.Cipher
import reminders.ReminderRepository

/**
 * The sign-in screen's state and calls, as LoginFragment builds it for EsiLoginPresenter: the form
 * flags (username and password filled, an error shown, the remember-username and fingerprint
 * switches) live here for the screen's lifetime; everything else goes to the session, biometric,
 * Okta, profile, coverage, reminder and emergency-message stores it is handed.
 */
class SsoInteractorImpl(
    private val authRepository: LoginSessionManager,
    private val fingerprintRepository: PatientSessionStore,
    private val fingerprintUtility: FingerprintAuth,
    private val authenticationManager: LocalStorage,
    private val profileRepository: ProfileRepository,
    private val reminderRepository: ReminderRepository,
    private val accountRepository: AccountBalanceViewModel,
    private val contentRepository: EmergencyMessageRepository,
    private val sharedPreferencesManager: PreferenceStore,
    private val tokenTimer: SessionTimeoutCallbacks,
    private val isSessionTimedOut: Boolean,
    private val suppressBioAuthPrompt: Boolean
) : SsoInteractor {

    /** The username field holds text (LoginFragment sets it from the field, the presenter on each edit). */
    override var isEmailCodeSent: Boolean = false

    /** The password field holds text. */
    override var isSmsCodeSent: Boolean = false

    override var deepLink: DeepLink? = null

    private var loginErrorShown = false
    private var rememberUsername = sharedPreferencesManager.shouldRememberUsername()
    private var useFingerprint = fingerprintRepository.isLoggedIn()
    private var enrolling = false
    private var userId: String? = null
    private var username: String? = null

    override val loginState: Observable
        get() = contentRepository.messageStore

    /** The screen was opened because the session timed out. */
    override val initialState: Boolean
        get() = isSessionTimedOut

    /** The member was signed in but the app holds no access token any more: the session expired. */
    override val hasPendingRedirect: Boolean
        get() = authRepository.isUserLoggedIn() && !authRepository.hasAccessToken()

    override val hasSavedUsername: Boolean
        get() = savedUsername.isNotBlank()

    override val savedUsername: String
        get() = authRepository.getUsername()

    override val hasStoredLogin: Boolean
        get() = isEmailCodeSent

    override val isAutoSignInEnabled: Boolean
        get() = rememberUsername

    override val isBiometricEnabled: Boolean
        get() = useFingerprint

    override val isFingerprintAvailable: Boolean
        get() = fingerprintUtility.isDeviceSecure()

    override val isFingerprintEnrolled: Boolean
        get() = isSmsCodeSent

    override val isFingerprintLocked: Boolean
        get() = loginErrorShown

    /** An encrypted refresh token is stored for biometric sign-in. */
    override val isFingerprintSaved: Boolean
        get() = fingerprintRepository.hasPatientId()

    /** Encrypted credentials are stored for biometric sign-in. */
    override val isPasswordSaved: Boolean
        get() = fingerprintRepository.hasAccessToken()

    override val isRememberMeEnabled: Boolean
        get() = useFingerprint

    /** The biometric prompt is suppressed for this visit (LoginFragmentArgs). */
    override val isLockedOut: Boolean
        get() = suppressBioAuthPrompt

    override val isIraEnabled: Boolean
        get() = profileRepository.hasUnlinkedMultipleCoverage()

    override val isSessionActive: Boolean
        get() = rememberUsername

    override val name: String?
        get() = username

    override var emailAuthenticator: Authenticator.Email? = null
        private set

    override var smsAuthenticator: Authenticator.Sms? = null
        private set

    /** A message counts until the member dismisses its version. */
    override fun isEmergencyActive(emergencyMessage: EmergencyMessage): Boolean =
        emergencyMessage.version != sharedPreferencesManager.getLastDismissedEmergencyMessageId()

    /** The member dismissed the message. */
    override fun setEmergencyMessage(emergencyMessage: EmergencyMessage) {
        sharedPreferencesManager.saveLastEmergencyMessageDismissedId(emergencyMessage.version)
    }

    override fun setUsernameValid(valid: Boolean) {
        isEmailCodeSent = valid
    }

    override fun setPasswordValid(valid: Boolean) {
        isSmsCodeSent = valid
    }

    override fun setLoginErrorShown(shown: Boolean) {
        loginErrorShown = shown
    }

    /** The fingerprint switch. */
    override fun setPromptEnabled(enabled: Boolean) {
        useFingerprint = enabled
    }

    /** The remember-username switch, kept for the two-step code screen, which saves the username after the code. */
    override fun setSignInEnabled(enabled: Boolean) {
        rememberUsername = enabled
        sharedPreferencesManager.setShouldRememberUsername(enabled)
    }

    override fun setEnrolling(enrolling: Boolean) {
        this.enrolling = enrolling
    }

    override fun setProfileId(profileId: String?) {
        profileRepository.setProfileId(profileId)
    }

    override fun setUserId(userId: String) {
        this.userId = userId
    }

    override fun setEmailAuthenticator(authenticator: Authenticator.Email) {
        emailAuthenticator = authenticator
    }

    override fun setSmsAuthenticator(authenticator: Authenticator.Sms) {
        smsAuthenticator = authenticator
    }

    /**
     * True when the keystore key can no longer open the stored value (a biometric was added or
     * removed); the flag picks the refresh-token key over the credentials key.
     */
    override fun attemptBiometric(biometricEnabled: Boolean): Boolean =
        fingerprintUtility.initDecryptCipher(biometricEnabled)

    /** The keystore alias to unlock, while an encryption IV is stored for it. */
    override fun getStoredValue(key: String): String? =
        key.takeIf { fingerprintRepository.getSessionId() != null }

    /** The stored secret, opened with the cipher the biometric prompt unlocked. */
    override fun decryptPassword(cipher: Cipher): String =
        fingerprintUtility.decryptString(cipher, !isPasswordSaved && isFingerprintSaved)

    /** Biometric sign-in: the stored refresh token is exchanged for new tokens. */
    override suspend fun loginWithPassword(password: String): AuthStep =
        authenticationManager.findById(password)

    override suspend fun loginWithCredentials(username: String, password: String): AuthStep {
        this.username = username
        return authenticationManager.update(username, password)
    }

    override suspend fun enrollEmail(emailAuthenticator: Authenticator.Email): AuthStep =
        authenticationManager.fetchItemsPage(emailAuthenticator.authenticatorType, emailAuthenticator.factorType)

    /** Another member signing in revokes the saved member's refresh token and biometric data. */
    override suspend fun clearSessionFor(username: String) {
        if (!username.equals(savedUsername, ignoreCase = true)) {
            authRepository.getRefreshToken()?.takeIf { it.isNotEmpty() }?.let { authenticationManager.deleteById(it) }
            clearStoredCredentials()
        }
    }

    override suspend fun refreshIra() {
        accountRepository.fetchEnrollment()
    }

    /** Not remembering the username: the saved one is dropped. */
    override fun startSession() {
        authRepository.clearUsername()
    }

    /** After sign-in: the switches are kept and the session timer starts. */
    override fun saveSession() {
        sharedPreferencesManager.setShouldRememberUsername(rememberUsername)
        fingerprintRepository.setRememberMe(useFingerprint)
        authRepository.setRememberUser(rememberUsername)
        if (rememberUsername) {
            username?.let { authRepository.saveUsername(it) }
        }
        tokenTimer.startSessionTimer()
    }

    /** Loads the emergency message the screen observes. */
    override fun resetSession() {
        contentRepository.refresh()
    }

    /** The session request carries this device's id. */
    override fun resetAuth() {
        authRepository.setDeviceId(fingerprintRepository.getDeviceId())
    }

    override fun storeTokens(accessToken: String, refreshToken: String) {
        authRepository.setAccessToken(accessToken)
        authRepository.setRefreshToken(refreshToken)
    }

    /** The session is established: the member counts as signed in. */
    override fun clearTokens() {
        authRepository.setLoggedIn(true)
    }

    override fun clearPending() {
        fingerprintRepository.clearAccessToken()
    }

    override fun clearLoginData() {
        fingerprintRepository.setRememberMe(false)
    }

    /** A half-finished sign-in (two-step or coverage step failed or cancelled) is signed out. */
    override fun clearPendingRequest() {
        authRepository.signOut()
    }

    override fun clearStoredCredentials() {
        fingerprintRepository.clearSessionData()
        fingerprintRepository.clearRefreshToken()
    }

    override fun refreshCoverages() {
        reminderRepository.scheduleAll()
    }

    override fun authenticateWithTokens(callback: ResultCallback<AuthResponse>) {
        @Suppress("UNCHECKED_CAST")
        authRepository.login(callback as ResultCallback<Any?>)
    }

    override fun fetchProfile(callback: ResultCallback<Profile>) {
        profileRepository.refreshProfile(callback)
    }

    override fun fetchCoverages(callback: ResultCallback<CoveragesResponse>) {
        accountRepository.loadCoverages(callback)
    }

    /** The member's reminder templates, loaded after sign-in so their alarms can be scheduled. */
    override fun fetchCoverageList(callback: ResultCallback<List<*>>) {
        @Suppress("UNCHECKED_CAST")
        reminderRepository.fetchTemplates(callback as ResultCallback<List<ReminderTemplate>>)
    }

    override fun fetchMfaEnrollStatus(authId: String, callback: ResultCallback<MfaEnrollStatusResponse>) {
        @Suppress("UNCHECKED_CAST")
        authRepository.getAuthFactors(authId, callback as ResultCallback<Any?>)
    }
}
