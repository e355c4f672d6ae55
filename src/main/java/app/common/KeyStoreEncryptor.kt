/*
 * Encrypts and decrypts strings with one AES/CBC key kept in the Android Keystore under a fixed
 * alias that needs no user authentication. The constructor creates that key if it is absent. Each
 * encrypt call lets the cipher choose a new IV and returns it in the key slot of EncryptionData
 * next to the ciphertext; decrypt needs that same IV to reverse it. Every key lookup reloads the
 * keystore.
 */
package app.common

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.result.EncryptionData
import app.result.Encryptor

import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class KeyStoreEncryptor(
    private val keyGenerator: KeyGenerator,
    private val keyStore: KeyStore
) : Encryptor {
    /**
     * Setup errors are only logged and do not stop construction; if the key is still missing,
     * later encrypt or decrypt calls throw.
     */
    init {
        try {
            createKeyIfMissing()
        } catch (e: Exception) {
            logError("Error setting up encryption", e)
        }
    }

    override fun encrypt(data: Any): EncryptionData<Any, Any> {
        // data must be a String; any other type throws ClassCastException.
        return encryptString(data as String)
    }

    override fun decrypt(encryptionData: EncryptionData<Any, Any>): String {
        // The key slot carries the IV, not a key. Both fields must be raw byte arrays, so encoded
        // values have to be decoded first.
        val decryptedBytes = decryptBytes(
            iv = encryptionData.key as ByteArray,
            data = encryptionData.data as ByteArray
        )
        return String(decryptedBytes, CHARSET)
    }

    /*
     * Encrypt data
     */
    fun encryptBytes(data: ByteArray): Pair<ByteArray, ByteArray> {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
        val encryptedData = cipher.doFinal(data)
        // cipher.iv is read after init, so it is the random IV the cipher generated for this call.
        return Pair(cipher.iv, encryptedData)
    }

    fun encryptString(data: String): EncryptionData<Any, Any> {
        val rawData = data.toByteArray(CHARSET)
        val (iv, encryptedData) = encryptBytes(rawData)
        return EncryptionData(iv, encryptedData)
    }

    /*
     * Decrypt data
     */
    fun decryptBytes(iv: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val spec = IvParameterSpec(iv)
        // A wrong IV garbles the first decrypted block; a wrong key or altered data can make
        // doFinal throw on the padding.
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), spec)
        return cipher.doFinal(data)
    }

    /*
     * Create key if needed - store in keystore
     */
    fun createKeyIfMissing() {
        try {
            keyStore.load(null)
            // The key is generated only when the alias is absent; an existing key is reused, so
            // earlier ciphertexts stay readable.
            if (!keyStore.containsAlias(ALIAS)) {
                val keyGenSpec = KeyGenParameterSpec.Builder(
                    ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(false)
                    .build()
                try {
                    keyGenerator.init(keyGenSpec)
                    keyGenerator.generateKey()
                } catch (e: InvalidAlgorithmParameterException) {
                    // Generation errors are logged and the alias stays empty, so getSecretKey will
                    // fail later.
                    logError("Error initializing key generator", e)
                }
            }
        } catch (e: KeyStoreException) {
            logError("Error checking KeyStore for alias", e)
        } catch (e: IOException) {
            logError("Error loading KeyStore", e)
        } catch (e: NoSuchAlgorithmException) {
            logError("Error loading KeyStore", e)
        } catch (e: CertificateException) {
            logError("Error loading KeyStore", e)
        }
    }

    fun getSecretKey(): SecretKey {
        keyStore.load(null)
        // If the alias has no entry, getEntry returns null and this cast throws.
        return (keyStore.getEntry(ALIAS, null) as KeyStore.SecretKeyEntry).secretKey
    }

    fun logError(message: String, e: Exception) {
        Timber.e(e, message + ": " + e.message)
    }

    companion object {
        private const val ALIAS = "MEMBER_ALIAS"
        /**
         * Used for both encoding and decoding, so the bytes convert back to the same string.
         */
        val CHARSET: Charset = Charsets.UTF_8
    }
}
