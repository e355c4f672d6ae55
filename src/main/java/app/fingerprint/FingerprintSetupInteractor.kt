package app.fingerprint

import androidx.biometric.BiometricPrompt
import app.callbacks.ResultCallback
import com.fentero.core.data.local.auth.DeviceCredentialsResponse
import javax.crypto.Cipher

/**
 * Fingerprint setup state and calls as FingerprintSetupPresenter uses them
 * (FingerprintSetupInteractorImpl implements it).
 */
interface FingerprintSetupInteractor {
    /** True when the stored refresh token is encrypted instead of a credential fetched for this device. */
    var usingDeviceCredentials: Boolean

    fun createCryptoObject(keyStoreKey: String): BiometricPrompt.CryptoObject?

    fun disableFingerprint()

    fun enableFingerprint()

    fun getRefreshToken(): String?

    fun getDeviceName(): String

    fun verifyCipher(cipher: Cipher, deviceCredentials: String, useDeviceCredentials: Boolean): Boolean

    fun fetchDeviceCredentials(deviceName: String?, callback: ResultCallback<DeviceCredentialsResponse>)
}
