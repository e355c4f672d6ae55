/*
 * Checks that the fingerprint helper built by DecryptionHelperFactory reports the device as secure
 * when biometrics can authenticate and the keyguard is secure, and as not secure when either is
 * off. The helper is rebuilt for every check from the module's factories. Between checks, the
 * shadows of the platform BiometricManager and KeyguardManager are flipped so that each side fails
 * in turn.
 */
package modules

import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager as PlatformBiometricManager
import androidx.biometric.BiometricManager
import app.common.Base64Encoder
import app.common.DeviceIdManager
import app.common.KeyStoreEncryptionManager
import app.common.KeyStoreEncryptor
import app.common.MoshiSerializerFactory
import app.common.PreferenceStore
import app.di.BiometricModule
import app.di.DecryptionHelperFactory
import app.di.NetworkModule
import app.prefs.SharedPreferenceStore
import app.remote.api.PharmacyService
import app.session.PatientSessionStore
import java.lang.reflect.Proxy
import java.security.KeyStore
import javax.crypto.KeyGenerator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The fingerprint auth as the component wires it: BiometricManagerFactory and FingerprintFactory (the
 * keyguard manager provider) over the application context, handed to DecryptionHelperFactory.
 */
@RunWith(RobolectricTestRunner::class)
class FingerprintFactoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val module = BiometricModule()

    /**
     * The results of the two create calls are cast, unchecked, to dagger.internal.Provider to fit
     * create's parameters. The session store is built on demand and the two providers in between
     * give null. get() makes a new helper on every call of fingerprintAuth().
     */
    @Suppress("UNCHECKED_CAST")
    private fun fingerprintAuth() = DecryptionHelperFactory.create(
        module,
        BiometricManagerFactory.create(module) { context } as dagger.internal.Provider<BiometricManager>,
        { sessionStore() },
        { null },
        { null },
        FingerprintFactory.create(module) { context } as dagger.internal.Provider<KeyguardManager>
    ).get()

    /**
     * Builds a PatientSessionStore on shared preferences and a freshly loaded keystore of the
     * default type. Its PharmacyService is a proxy whose every call returns null.
     */
    private fun sessionStore(): PatientSessionStore {
        val prefs = PreferenceStore(SharedPreferenceStore(context))
        // A KeyStore must be loaded before use, and load(null) initialises it empty.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
        val encryption = KeyStoreEncryptionManager(
            MoshiSerializerFactory(NetworkModule(RuntimeEnvironment.getApplication()).moshi()),
            KeyStoreEncryptor(KeyGenerator.getInstance("AES"), keyStore),
            Base64Encoder()
        )
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PharmacyService::class.java)) { _, _, _ -> null }
        return PatientSessionStore(prefs, DeviceIdManager(prefs, encryption), service as PharmacyService)
    }

    @Test
    fun deviceCountsAsSecureOnlyWithBiometricsAndASecureKeyguard() {
        // Shadow.extract reaches the shadow of the platform BiometricManager, whose
        // canAuthenticate setting the test relies on the androidx manager reflecting.
        val biometrics = Shadow.extract<ShadowBiometricManager>(context.getSystemService(PlatformBiometricManager::class.java))
        val keyguard = shadowOf(context.getSystemService(KeyguardManager::class.java))

        biometrics.setCanAuthenticate(true)
        keyguard.setIsKeyguardSecure(true)
        assertTrue(fingerprintAuth().isDeviceSecure())

        // Biometrics still available but the keyguard unsecured, so the device should not count as
        // secure.
        keyguard.setIsKeyguardSecure(false)
        assertFalse(fingerprintAuth().isDeviceSecure())

        // Keyguard secured again and biometrics turned off, so only the biometric side fails.
        keyguard.setIsKeyguardSecure(true)
        biometrics.setCanAuthenticate(false)
        assertFalse(fingerprintAuth().isDeviceSecure())
    }
}
