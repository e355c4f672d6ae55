/*
 * Builds the pieces for biometric authentication: the BiometricManager, the Android keystore
 * objects and the keyguard service. These are then passed into createFingerprintAuth to form a
 * BiometricCipherManager.
 */
package app.di

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import app.common.BiometricCipherManager
import app.common.FingerprintAuth
import app.session.PatientSessionStore
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.KeyGenerator

class BiometricModule {

    fun createBiometricManager(context: Context): BiometricManager {
        return BiometricManager.from(context)
    }

    /**
     * KeyStore, KeyGenerator and KeyguardManager are accepted as nullable, so the result can still
     * be built when the keyguard service is unavailable.
     */
    @Suppress("LongParameterList")
    fun createFingerprintAuth(
        biometricManager: BiometricManager,
        fingerprintRepository: PatientSessionStore,
        keyStore: KeyStore?,
        keyGenerator: KeyGenerator?,
        keyguardManager: KeyguardManager?
    ): FingerprintAuth {
        return BiometricCipherManager(
            biometricManager,
            fingerprintRepository,
            keyStore,
            keyGenerator,
            keyguardManager
        )
    }

    /**
     * Requests an AES generator from the AndroidKeyStore provider. Checked lookup failures are
     * rethrown as unchecked exceptions with the original cause attached.
     */
    fun createKeyGenerator(): KeyGenerator =
        try {
            KeyGenerator.getInstance("AES", "AndroidKeyStore")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        }

    fun createKeyStore(): KeyStore =
        try {
            // The returned store is not loaded yet; KeyStore requires load to be called before any
            // entries are read.
            KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }

    fun createKeyguardManager(context: Context): KeyguardManager? {
        // getSystemService can return null, which is why this result is nullable.
        return context.getSystemService(KeyguardManager::class.java)
    }
}
