/*
 * Implements the fingerprint setup steps on top of the keystore helper, the session store and the
 * login session. A crypto object is built from an encrypt-mode cipher for a named key, then a
 * secret is encrypted with that cipher and saved, and the remember-me flag is switched on or off.
 * It also reads the device name and asks the session store to fetch device credentials for it.
 */
package app.fingerprint

import android.provider.Settings
import app.auth.LoginSessionManager
import app.callbacks.ResultCallback
import app.common.FingerprintAuth
import app.session.PatientSessionStore
import com.fentero.patient.ui.BaseActivity
import timber.log.Timber
import javax.crypto.Cipher
import androidx.biometric.BiometricPrompt

class FingerprintSetupInteractorImpl(
    private val authRepository: LoginSessionManager,
    private val fingerprintUtility: FingerprintAuth,
    private val fingerprintRepository: PatientSessionStore,
    private val activity: BaseActivity,
) : FingerprintSetupInteractor {

    override fun createCryptoObject(keyStoreKey: String): BiometricPrompt.CryptoObject? {
        // Returns null instead of throwing: when no cipher can be created, when it cannot be
        // initialised for encryption with the key, or when a RuntimeException occurs, which is
        // logged together with whether the device is secure.
        return try {
            fingerprintUtility.createKey(keyStoreKey, true)
            fingerprintUtility.createCipher()?.let {
                if (fingerprintUtility.initCipherWithKey(it, Cipher.ENCRYPT_MODE, keyStoreKey)) {
                    BiometricPrompt.CryptoObject(it)
                } else {
                    null
                }
            }
        } catch (e: RuntimeException) {
            Timber.e(
                e,
                "Failed setupFingerprintCrypto() - canAuthenticate: %s",
                fingerprintUtility.isDeviceSecure()
            )
            null
        }
    }

    override fun disableFingerprint() {
        fingerprintRepository.setRememberMe(false)
    }

    override fun enableFingerprint() {
        fingerprintRepository.setRememberMe(true)
    }

    override fun getRefreshToken(): String? {
        return authRepository.getRefreshToken()
    }

    override var usingDeviceCredentials: Boolean = false

    override fun getDeviceName(): String {
        try {
            // Below API level 31 the name comes from the secure "bluetooth_name" setting; from 31
            // on, the global device name is read, and a SecurityException gives an empty name
            // instead of propagating.
            return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
                Settings.Secure.getString(activity.contentResolver, "bluetooth_name")
            } else {
                Settings.Global.getString(activity.contentResolver, Settings.Global.DEVICE_NAME)
            }
        } catch (s: SecurityException) {
            Timber.w("Security Exception thrown", s)
            return ""
        }
    }

    override fun verifyCipher(
        cipher: Cipher,
        deviceCredentials: String,
        useDeviceCredentials: Boolean
    ): Boolean {
        return fingerprintUtility.encryptAndSave(cipher, deviceCredentials, useDeviceCredentials)
    }

    override fun fetchDeviceCredentials(
        deviceName: String?,
        callback: ResultCallback<com.fentero.core.data.local.auth.DeviceCredentialsResponse>
    ) {
        fingerprintRepository.fetchPatient(deviceName, callback)
    }
}
