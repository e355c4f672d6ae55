/*
 * Declares what the sign-in presenter may read and change. It has two form flags the presenter
 * writes directly and read-only sign-in state. It has setters, suspending sign-in steps that each
 * return the next AuthStep, and fetches that report back through a ResultCallback. The suspending
 * members must be called from a coroutine, while the callback members return at once and deliver
 * their results later.
 */
package app.esi.login

import app.auth.idx.AuthStep
import app.callbacks.ResultCallback
import app.navigation3.Observable
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.mfa.MfaEnrollStatusResponse
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.mfa.Authenticator
import javax.crypto.Cipher

/**
 * What the sign-in presenter asks of the sign-in state, stored credentials and the remote calls
 * (LoginFragment builds the SsoInteractorImpl and hands it to the presenter).
 */
interface SsoInteractor {
    /**
     * In SsoInteractorImpl these two are plain fields, written by setUsernameValid and
     * setPasswordValid and read back through hasStoredLogin and isFingerprintEnrolled.
     */
    var isEmailCodeSent: Boolean
    var isSmsCodeSent: Boolean
    var deepLink: DeepLink?

    /** The emergency message state; its observers receive each new outcome. */
    val loginState: Observable
    val initialState: Boolean
    val hasPendingRedirect: Boolean
    /**
     * In SsoInteractorImpl this is savedUsername.isNotBlank(), so an empty or all-space saved name
     * counts as none.
     */
    val hasSavedUsername: Boolean
    val savedUsername: String
    val hasStoredLogin: Boolean
    val isAutoSignInEnabled: Boolean
    val isBiometricEnabled: Boolean
    val isFingerprintAvailable: Boolean
    val isFingerprintEnrolled: Boolean
    val isFingerprintLocked: Boolean
    val isFingerprintSaved: Boolean
    val isPasswordSaved: Boolean
    val isRememberMeEnabled: Boolean
    val isLockedOut: Boolean
    val isIraEnabled: Boolean
    val isSessionActive: Boolean
    val name: String?
    val emailAuthenticator: Authenticator.Email?
    val smsAuthenticator: Authenticator.Sms?

    fun isEmergencyActive(emergencyMessage: EmergencyMessage): Boolean
    /**
     * In SsoInteractorImpl this stores the message's version as dismissed, and afterwards
     * isEmergencyActive is false for any message with that same version.
     */
    fun setEmergencyMessage(emergencyMessage: EmergencyMessage)
    fun setUsernameValid(valid: Boolean)
    fun setPasswordValid(valid: Boolean)
    fun setLoginErrorShown(shown: Boolean)
    fun setPromptEnabled(enabled: Boolean)
    fun setSignInEnabled(enabled: Boolean)
    fun setEnrolling(enrolling: Boolean)
    fun setProfileId(profileId: String?)
    fun setUserId(userId: String)
    fun setEmailAuthenticator(authenticator: Authenticator.Email)
    fun setSmsAuthenticator(authenticator: Authenticator.Sms)
    fun attemptBiometric(biometricEnabled: Boolean): Boolean
    fun getStoredValue(key: String): String?
    fun decryptPassword(cipher: Cipher): String

    suspend fun loginWithPassword(password: String): AuthStep
    suspend fun loginWithCredentials(username: String, password: String): AuthStep
    suspend fun enrollEmail(emailAuthenticator: Authenticator.Email): AuthStep
    /**
     * In SsoInteractorImpl nothing is cleared when the name matches the saved username, ignoring
     * case; for example, "Ann" against a saved "ann" keeps the stored data.
     */
    suspend fun clearSessionFor(username: String)
    suspend fun refreshIra()

    fun startSession()
    fun saveSession()
    fun resetSession()
    fun resetAuth()
    fun storeTokens(accessToken: String, refreshToken: String)
    fun clearTokens()
    fun clearPending()
    fun clearPendingRequest()
    fun clearLoginData()
    fun clearStoredCredentials()
    fun refreshCoverages()

    /**
     * In SsoInteractorImpl each typed callback is cast unchecked to the repository's callback
     * type, so the value delivered must really have the declared type or the callback fails when
     * it uses it.
     */
    fun authenticateWithTokens(callback: ResultCallback<AuthResponse>)
    fun fetchProfile(callback: ResultCallback<Profile>)
    fun fetchCoverages(callback: ResultCallback<CoveragesResponse>)
    fun fetchCoverageList(callback: ResultCallback<List<*>>)
    fun fetchMfaEnrollStatus(authId: String, callback: ResultCallback<MfaEnrollStatusResponse>)
}
