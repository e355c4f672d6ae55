/*
 * Manages the sign-in session: the remembered username is kept encrypted through the keystore
 * helper, and the logged-in flag and refresh token are kept together in one login cache entry. The
 * MFA and session methods forward their arguments to a single service call and attach the caller's
 * callback. Both login paths wrap the callback so that response headers are handled too:
 * Set-Cookie values go into the WebView cookie jar and the header interceptor, a profileId cookie
 * is pulled out, and the session is marked logged in. That id is then copied into the AuthResponse
 * handed to the caller. Sign-out clears cookies, cancels pending OkHttp calls and sends a request
 * whose callback clears the session state whatever the outcome.
 */
package app.auth

import com.fentero.core.data.local.mfa.EnrolledFactorsResponse
import android.webkit.CookieManager
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.callbacks.toResultHeaderCallback
import app.common.KeyStoreEncryptionManager
import app.common.PreferenceStore
import config.AppConfig
import app.core.error.ApiError
import app.logging.Logger
import app.network2.SessionInterceptor
import app.remote.api.PharmacyService
import app.result.EncryptionData
import app.result.Err
import app.result.Ok
import app.storage2.LocalStorage
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.cache.LoginCache
import com.fentero.core.data.local.cache.LoginCacheData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.net.HttpCookie

class LoginSessionManager(
    private val sharedPreferencesManager: PreferenceStore,
    private val expressScriptsPatientService: PharmacyService,
    private val headerInterceptor: SessionInterceptor,
    private val okHttpClient: OkHttpClient,
    private val authenticationManager: LocalStorage,
    private val loginCache: LoginCache,
    private val coroutineScope: CoroutineScope,
    private val keyStoreEncryptionManager: KeyStoreEncryptionManager
) {
    /**
     * The remember choice is stored through the first-time-login preference setter.
     */
    fun setRememberUser(isRemember: Boolean) {
        sharedPreferencesManager.setFirstTimeLogin(isRemember)
    }

    /**
     * The cache entry is replaced whole, so the current logged-in flag is read and carried over;
     * setLoggedIn does the same for the token.
     */
    fun setRefreshToken(token: String?) {
        loginCache.set(LoginCacheData(isUserLoggedIn = isUserLoggedIn(), refreshToken = token))
    }

    /**
     * Any plaintext username is migrated first, so a value saved before encryption is still found.
     * Key and data are then decoded, decrypted and deserialized back to a String. Any exception is
     * logged and yields "", so callers cannot tell a missing username from a failed decryption.
     */
    fun getUsername(): String {
        migrateEncryptedUsername()

        val storedCredential = sharedPreferencesManager.getEncryptedUsername()

        val encryptionHelper = keyStoreEncryptionManager.encryptionHelper
        val decryptedUsername = try {
            val encrypted = EncryptionData(
                encryptionHelper.encoder.decode(storedCredential.key),
                encryptionHelper.encoder.decode(storedCredential.data)
            )
            Ok<Exception, String>(
                encryptionHelper.serializerFactory.create()
                    .deserialize(encryptionHelper.encryptor.decrypt(encrypted), String::class.java) as String
            )
        } catch (e: Exception) {
            Err<Exception, String>(e)
        }

        return when (decryptedUsername) {
            is Err -> {
                Logger.e("Username decryption error with: $decryptedUsername")
                ""
            }

            is Ok -> decryptedUsername.value
        }
    }

    /**
     * Serializes, encrypts and encodes both key and data before storing them. If encryption fails,
     * only a log entry is written and whatever was stored before stays in place.
     */
    fun saveUsername(username: String) {
        val encryptionHelper = keyStoreEncryptionManager.encryptionHelper
        val encryptedUserName = try {
            val encrypted = encryptionHelper.encryptor.encrypt(
                encryptionHelper.serializerFactory.create().serialize(username, String::class.java)
            )
            Ok<Exception, EncryptionData<Any, Any>>(
                EncryptionData(
                    encryptionHelper.encoder.encode(encrypted.key),
                    encryptionHelper.encoder.encode(encrypted.data)
                )
            )
        } catch (e: Exception) {
            Err<Exception, EncryptionData<Any, Any>>(e)
        }

        when (encryptedUserName) {
            is Err -> Logger.e("Username encryption error with: $encryptedUserName")
            is Ok -> sharedPreferencesManager.saveEncryptedUsername(encryptedUserName.value)
        }
    }

    /**
     * Null when the cache holds no entry or the entry has no token.
     */
    fun getRefreshToken(): String? {
        return loginCache.getOrNull()?.refreshToken
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        loginCache.set(LoginCacheData(isUserLoggedIn = isLoggedIn, refreshToken = getRefreshToken()))
    }

    fun setAccessToken(accessToken: String) {
        headerInterceptor.setAccessToken(accessToken)
    }

    fun setDeviceId(deviceId: String) {
        headerInterceptor.setDeviceId(deviceId)
    }

    /**
     * Like the other MFA calls below, this only forwards to one service request; results and
     * errors reach the caller's callback unchanged.
     */
    fun getAuthFactors(authId: String, callback: ResultCallback<Any?>) {
        expressScriptsPatientService.fetchMfaEnrollStatus(authId).setCallback(callback)
    }

    fun verifyMfaPasscode(
        authId: String?,
        passcode: String,
        otp: String?,
        rememberFactor: String?,
        callback: EmptyCallback
    ) {
        expressScriptsPatientService.createPaymentMethod(
            authId,
            passcode,
            otp,
            rememberFactor
        ).setCallback(callback)
    }


    fun sendMfaChallenge(
        authId: String?,
        type: String,
        rememberFactor: String?,
        callback: ResultCallback<Any?>
    ) {
        expressScriptsPatientService.sendChallenge(authId, type, rememberFactor)
            .setCallback(callback)
    }

    fun enrollMfa(
        authId: String?,
        mfaEnrollmentStatus: String,
        factorType: String,
        email: String?,
        callback: EmptyCallback
    ) {
        expressScriptsPatientService.registerDevice(authId, mfaEnrollmentStatus, factorType, email)
            .setCallback(callback)
    }

    fun sendOtp(type: String, phoneId: String, callback: EmptyCallback) {
        expressScriptsPatientService.fetchRxBenefit(type, phoneId).setCallback(callback)
    }

    /**
     * Public entry point for authentication.
     */
    fun login(callback: ResultCallback<Any?>) {
        // Cookies from any earlier session are cleared before the new login response adds its own
        // to the WebView jar.
        CookieManager.getInstance().removeAllCookies(null)
        // The header lambda writes this local and the mapping lambda reads it, so the id reaches
        // the response only if headers are handled before the value is mapped.
        var profileId: String? = null
        expressScriptsPatientService.fetchPaymentMethods().setCallback(callback
            .mapValue { result: AuthResponse -> result.attachProfileId(profileId) }
            .toResultHeaderCallback { headers ->
                profileId = handleLoginCookies(headers)
            })
    }

    fun clearUsername() {
        sharedPreferencesManager.clearLoginCredentials()
    }

    /**
     * Runs only when a plaintext username is stored. On failure it returns early and leaves the
     * plaintext in place, so the next getUsername tries again.
     */
    private fun migrateEncryptedUsername() {
        val fIdentity = sharedPreferencesManager.getSavedUsername()
        if (fIdentity.isNotEmpty()) {
            val encryptionHelper = keyStoreEncryptionManager.encryptionHelper
            val fResult = try {
                val encrypted = encryptionHelper.encryptor.encrypt(
                    encryptionHelper.serializerFactory.create().serialize(fIdentity, String::class.java)
                )
                Ok<Exception, EncryptionData<Any, Any>>(
                    EncryptionData(
                        encryptionHelper.encoder.encode(encrypted.key),
                        encryptionHelper.encoder.encode(encrypted.data)
                    )
                )
            } catch (e: Exception) {
                Err<Exception, EncryptionData<Any, Any>>(e)
            }

            when (fResult) {
                is Err -> {
                    Logger.e("Username encryption error with: $fResult")
                    return
                }

                is Ok -> {
                    Logger.d("Migrated encrypted username")
                    // Clearing comes before saving so the clear cannot remove the encrypted value
                    // just written.
                    sharedPreferencesManager.clearLoginCredentials()
                    sharedPreferencesManager.saveEncryptedUsername(fResult.value)
                }
            }
        }
    }

    private fun handleLoginCookies(
        headers: Map<String, List<String>>
    ): String? {
        val cookieManager = CookieManager.getInstance()

        // Every raw Set-Cookie value is stored against the configured base URL.
        headers["Set-Cookie"]
            ?.forEach { cookieManager.setCookie(AppConfig.current.baseUrl, it) }

        val token = headerInterceptor.getAccessToken()

        // WebView pages on the base URL also receive the current access token as a cookie, but
        // only when the interceptor holds a non-empty one.
        if (!token.isNullOrEmpty()) {
            cookieManager.setCookie(
                AppConfig.current.baseUrl,
                "accessToken=${headerInterceptor.getAccessToken()}"
            )
        }

        // HttpCookie.parse may return several cookies for one header, hence flatMap; each name and
        // value pair is handed to the interceptor.
        headers["Set-Cookie"]?.let { cookies ->
            cookies.flatMap { it ->
                HttpCookie.parse(it)
            }.forEach { cookie ->
                headerInterceptor.addCookie(cookie.name, cookie.value)
            }
        }

        var profileId: String? = null
        try {
            // The first header whose text contains "profileId" anywhere is used. For example,
            // "profileId=123; Path=/" parses to one cookie whose value is "123". With no such
            // header, or no Set-Cookie headers at all (orEmpty), first throws
            // NoSuchElementException; that is logged and null is returned.
            val profileIdCookie = HttpCookie.parse(headers["Set-Cookie"].orEmpty().first { it.contains("profileId") })
            profileId = profileIdCookie[0].value
        } catch (e: NoSuchElementException) {
            Logger.e(e,"No profileId returned with login")
        }

        // The session is marked logged in even when no profileId was found.
        setLoggedIn(true)
        return profileId
    }

    fun hasAccessToken(): Boolean {
        return headerInterceptor.hasAccessToken()
    }

    fun isUserLoggedIn(): Boolean {
        // False when the cache is empty.
        return loginCache.getOrNull()?.isUserLoggedIn == true
    }

    fun refreshSession(callback: ResultCallback<in EnrolledFactorsResponse>) {
        expressScriptsPatientService.fetchNotifications().setCallback(callback)
    }

    /**
     * Does nothing when no access token is held, and the callback is then never called. cancelAll
     * runs before the logout request is enqueued, so that request itself is not cancelled.
     * keepAddresses selects fetchAddresses instead of logout.
     */
    fun signOut(keepAddresses: Boolean = false, callback: EmptyCallback? = null) {
        if (hasAccessToken()) {
            val cookieManager = android.webkit.CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            okHttpClient.dispatcher.cancelAll()
            val logoutRequest = if (keepAddresses) {
                expressScriptsPatientService.fetchAddresses()
            } else {
                expressScriptsPatientService.logout()
            }
            logoutRequest.setCallback(LogoutCallback(callback, this))
        }
    }

    /**
     * setLoggedIn and setRefreshToken each rewrite the entry and carry over the other field, so
     * after both the entry holds false and null.
     */
    private fun clearSession() {
        headerInterceptor.reset()
        setLoggedIn(false)
        setRefreshToken(null)
        headerInterceptor.getAccessToken()?.let {
            // The deletion runs on the coroutine scope and may finish after this method returns;
            // the token is captured before it is cleared on the next line.
            coroutineScope.launch { authenticationManager.deleteById(it) }
        }
        headerInterceptor.setAccessToken(null)
    }

    /**
     * Public LTPA login entry point.
     */
    fun loginWithLtpa(ltpaToken2: String, callback: ResultCallback<Any?>) {
        // Follows the same header-then-map pattern as login, but cookies are not cleared first,
        // and handleLtpaCookies does not add an accessToken cookie.
        var profileId: String? = null

        val internalCallback = callback.mapValue { result: AuthResponse -> result.attachProfileIdAfterLtpa(profileId) }
            .toResultHeaderCallback { headers -> profileId = handleLtpaCookies(headers) }

        expressScriptsPatientService.fetchPharmacyLocation(ltpaToken2).setCallback(internalCallback)
    }

    private fun handleLtpaCookies(
        headers: Map<String, List<String>>
    ): String? {
        val cookieManager = CookieManager.getInstance()

        headers["Set-Cookie"]
            ?.forEach { cookieManager.setCookie(AppConfig.current.baseUrl, it) }

        headers["Set-Cookie"]?.let { cookies ->
            cookies.flatMap { it ->
                HttpCookie.parse(it)
            }.forEach { cookie ->
                headerInterceptor.addCookie(cookie.name, cookie.value)
            }
        }

        var profileId: String? = null
        try {
            val profileIdCookie = HttpCookie.parse(headers["Set-Cookie"].orEmpty().first { it.contains("profileId") })
            profileId = profileIdCookie[0].value
        } catch (e: NoSuchElementException) {
            Logger.e(e,"No profileId returned with login")
        }

        setLoggedIn(true)
        return profileId
    }

    /**
     * All three outcomes clear the session before notifying the optional caller, so the caller
     * already sees the logged-out state.
     */
    class LogoutCallback(
        private val callback: EmptyCallback?,
        private val authManager: LoginSessionManager
    ) : EmptyCallback() {

        override fun onSuccess() {
            authManager.clearSession()
            callback?.onSuccess()
        }

        override fun onError(error: ApiError) {
            authManager.clearSession()
            callback?.onError(error)
        }

        override fun onNoConnection() {
            authManager.clearSession()
            callback?.onNoConnection()
        }
    }

    private fun AuthResponse.attachProfileId(profileId: String?): AuthResponse {
        // Returns a copy with profileId replaced; a null id overwrites any value the response
        // carried.
        return this.copy(
            profileId = profileId
        )
    }

    private fun AuthResponse.attachProfileIdAfterLtpa(profileId: String?): AuthResponse =
        this.copy(profileId = profileId)

    companion object
}
