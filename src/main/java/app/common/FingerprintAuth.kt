/*
 * Declares the abstract key and cipher steps: creating a named key, creating a Cipher,
 * initializing it with a mode and key name, encrypting and saving a string, decrypting one, and
 * checking device security.
 */
package app.common

import javax.crypto.Cipher

/**
 * Keystore ciphers behind biometric sign-in; [BiometricCipherManager] is the implementation.
 */
abstract class FingerprintAuth {
    abstract fun initDecryptCipher(useRefreshToken: Boolean): Boolean

    abstract fun decryptString(cipher: Cipher, usePatientId: Boolean): String

    abstract fun createKey(keyName: String, invalidatedByBiometricEnrollment: Boolean)

    abstract fun createCipher(): Cipher

    abstract fun initCipherWithKey(cipher: Cipher?, mode: Int, keyName: String): Boolean

    abstract fun encryptAndSave(cipher: Cipher, value: String, usePatientId: Boolean): Boolean

    abstract fun isDeviceSecure(): Boolean
}
