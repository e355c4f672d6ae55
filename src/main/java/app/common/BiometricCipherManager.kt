/*
 * Wraps Android Keystore AES/CBC keys and a PatientSessionStore so that session secrets (the
 * patient id and the access token) can be encrypted and decrypted with ciphers unlocked by
 * biometric authentication. createKey generates a key that requires user authentication.
 * initCipherWithKey prepares a Cipher from createCipher for the chosen alias, saving the IV on
 * encrypt and reading it back from the store on decrypt. After authentication the caller passes
 * that cipher to encryptAndSave or decryptString, which move Base64 text into and out of the
 * store. isDeviceSecure reports whether strong biometrics and a secured lock screen are both
 * available.
 */
package app.common

import android.app.KeyguardManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import app.session.PatientSessionStore
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import androidx.biometric.BiometricManager
import timber.log.Timber

class BiometricCipherManager(
    private val biometricManager: BiometricManager,
    private val fingerprintRepository: PatientSessionStore,
    private val keyStore: KeyStore?,
    private val keyGenerator: KeyGenerator?,
    private val keyguardManager: KeyguardManager?
) : FingerprintAuth() {

    // Returns true when a decrypt cipher cannot be initialised with the stored key
    override fun initDecryptCipher(useRefreshToken: Boolean): Boolean {
        // The cipher built here is not kept; it is built only to see whether the key chosen by
        // useRefreshToken, the stored IV and the algorithm can be combined.
        try {
            keyStore?.load(null)
            val secretKey = (if (useRefreshToken) keyStore?.getKey(KEYSTORE_REFRESH_TOKEN_KEY, null) else keyStore?.getKey(KEYSTORE_CREDENTIALS_KEY, null)) as? SecretKey
            // The IV comes from the stored session id as Base64; a missing value makes the !!
            // throw, which reaches the generic catch and yields true.
            val encryptionIv = Base64.decode(fingerprintRepository.getSessionId()!!, Base64.DEFAULT)
            createCipher().init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(encryptionIv))
            return false
        } catch (e: InvalidKeyException) {
        } catch (e: InvalidAlgorithmParameterException) {
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: Exception) {
            // Only exceptions outside the three listed types are logged; those three return true
            // without any log entry.
            Timber.e(e, "Failed to init Cipher")
        }
        return true
    }

    /**
     * Decrypts either the stored patient id or the stored access token with a cipher already
     * initialised for decryption. Any failure, including a missing stored value, returns an empty
     * string.
     */
    override fun decryptString(cipher: Cipher, usePatientId: Boolean): String {
        try {
            val encryptedString =
                if (usePatientId) fingerprintRepository.getPatientId() else fingerprintRepository.getAccessToken()
            return String(cipher.doFinal(Base64.decode(encryptedString!!, Base64.DEFAULT)), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            Timber.d(e)
        }

        return ""
    }


    /**
     * Generates an AES key under keyName for CBC with PKCS7 padding. Because user authentication
     * is required, the key can only be used through a cipher the user has authenticated.
     * invalidatedByBiometricEnrollment decides whether enrolling new biometrics makes the key
     * permanently unusable. Failures are logged and rethrown as RuntimeException.
     */
    override fun createKey(keyName: String, invalidatedByBiometricEnrollment: Boolean) {
        try {
            keyStore?.load(null)
            val builder = KeyGenParameterSpec.Builder(keyName,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).apply {
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                setUserAuthenticationRequired(true)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
            }

            keyGenerator?.init(builder.build())
            keyGenerator?.generateKey()

        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException(e)
        }
    }

    /**
     * Returns the ciphertext as Base64 text, or an empty string on any failure, which
     * encryptAndSave reads as failure. An empty input still yields a padded block, so it is not
     * mistaken for failure.
     */
    fun encryptString(cipher: Cipher, textToEncrypt: String): String {
        try {
            return Base64.encodeToString(cipher.doFinal(textToEncrypt.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
        } catch (e: Exception) {
            Timber.d(e)
        }

        return ""
    }

    override fun createCipher(): Cipher {
        try {
            return Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Failed to get an instance of Cipher", e)
        }
    }

    /**
     * Returns true when the cipher is ready. On any failure, including a key invalidated by new
     * biometric enrollment, the stored session data and refresh token are cleared and false is
     * returned.
     */
    override fun initCipherWithKey(cipher: Cipher?, mode: Int, keyName: String): Boolean {
        try {
            keyStore?.load(null)
            // A missing alias or a null keyStore makes this cast throw, which also takes the
            // clearing path.
            val secretKey: SecretKey? = keyStore?.getKey(keyName, null) as SecretKey
            if (mode == Cipher.ENCRYPT_MODE) {
                // Encrypt mode lets the cipher pick a fresh random IV, which must be saved because
                // decryption needs the same IV.
                cipher?.init(mode, secretKey)
                val encryptionIv = if(cipher?.iv != null) cipher.iv else null
                fingerprintRepository.setEncryptionIv(Base64.encodeToString(encryptionIv, Base64.DEFAULT))
            } else {
                // Decrypt mode reads the IV back from the session id field of the store.
                val encryptionIv = Base64.decode(fingerprintRepository.getSessionId()!!, Base64.DEFAULT)
                cipher?.init(mode, secretKey, IvParameterSpec(encryptionIv))
            }

            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
        } catch (e: Exception) {
            Timber.d(e)
        }
        fingerprintRepository.clearSessionData()
        fingerprintRepository.clearRefreshToken()
        return false
    }

    /**
     * Stores the result as the patient id or the access token depending on usePatientId; the store
     * is left untouched when encryptString returns empty.
     */
    override fun encryptAndSave(cipher: Cipher, value: String, usePatientId: Boolean): Boolean {
        val encryptedInfo = encryptString(cipher, value)
        if (encryptedInfo.isNotEmpty()) {
            if (usePatientId) {
                fingerprintRepository.setPatientId(encryptedInfo)
            } else {
                fingerprintRepository.setAccessToken(encryptedInfo)
            }
            return true
        }
        return false
    }

    override fun isDeviceSecure(): Boolean {
        // True only when strong biometrics are usable and the lock screen is secured; a null
        // keyguardManager counts as not secured.
        val canUseBiometric = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        return if (canUseBiometric) {
            val keyguardSecure = keyguardManager?.isKeyguardSecure == true
            keyguardSecure
        } else {
            false
        }
    }

    companion object {
        /**
         * Aliases of the two keystore keys that initDecryptCipher chooses between.
         */
        private const val KEYSTORE_REFRESH_TOKEN_KEY = "KEYSTORE_REFRESH_TOKEN_KEY"
        private const val KEYSTORE_CREDENTIALS_KEY = "KEYSTORE_CREDENTIALS_KEY"
    }
}
