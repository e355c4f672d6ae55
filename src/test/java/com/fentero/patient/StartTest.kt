package com.fentero.patient

import android.content.Context
import android.os.Looper
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.launch.OnBoardingFragment
import com.fentero.patient.ui.launch.SplashActivity
import androidx.navigation.fragment.NavHostFragment
import com.weltenia.medcopharmacy.R
import com.google.android.gms.security.ProviderInstaller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.time.Duration
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.AfterClass
import org.junit.BeforeClass

@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [StartTest.ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class StartTest {

    /** Google Play services is not on the host: the security provider is up to date, as on a device with it. */
    @Implements(ProviderInstaller::class)
    class ShadowProviderInstaller {
        companion object {
            @JvmStatic
            @Implementation
            fun installIfNeededAsync(context: Context, listener: ProviderInstaller.ProviderInstallListener) {
                listener.onProviderInstalled()
            }
        }
    }

    /**
     * The device's AndroidKeyStore is not on the host: under its name, the JDK's AES key generator and an
     * in-memory key store, so that the component's biometric keys can be built as on a device.
     */
    class HostKeyStore : Provider("AndroidKeyStore", "1.0", "the device key store on the host") {
        init {
            putService(object : Service(this, "KeyGenerator", "AES", HostAes::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?) = HostAes()
            })
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", HostKeys::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?) = HostKeys()
            })
        }
    }

    class HostAes : KeyGeneratorSpi() {
        private val aes = KeyGenerator.getInstance("AES")
        override fun engineInit(random: SecureRandom?) = aes.init(random)
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) = aes.init(256, random)
        override fun engineInit(keysize: Int, random: SecureRandom?) = aes.init(keysize, random)
        override fun engineGenerateKey(): SecretKey = aes.generateKey()
    }

    class HostKeys : KeyStoreSpi() {
        private val keys = KeyStore.getInstance("PKCS12").apply { load(null) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys.getKey(alias, password)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = keys.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? = keys.getCertificate(alias)
        override fun engineGetCreationDate(alias: String): Date? = keys.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            keys.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = keys.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = keys.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) = keys.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = keys.aliases()
        override fun engineContainsAlias(alias: String) = keys.containsAlias(alias)
        override fun engineSize() = keys.size()
        override fun engineIsKeyEntry(alias: String) = keys.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String) = keys.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = keys.getCertificateAlias(cert)
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    companion object {
        // The application is created before the test's own set-up, so the key store comes first.
        @JvmStatic
        @BeforeClass
        fun addHostKeyStore() {
            Security.addProvider(HostKeyStore())
        }

        @JvmStatic
        @AfterClass
        fun removeHostKeyStore() {
            Security.removeProvider("AndroidKeyStore")
        }
    }

    @Test
    fun theApplicationBuildsItsComponentAndTheSplashOpensTheMainActivity() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertNotNull(app.appComponent)
        assertNotNull(app.profileRepository)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The Branch session callback comes on a worker thread; the 1 s delay waits for the main looper.
        val deadline = System.currentTimeMillis() + 5_000
        while (splash.branch.initCompleteCallback != null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertNull(splash.branch.initCompleteCallback)
        assertNull(shadowOf(splash).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ExpressScriptsActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // A fresh install: the main activity's launcher sends a first-time user to onboarding.
        val main = Robolectric.buildActivity(ExpressScriptsActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.onBoardingFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OnBoardingFragment)
    }
}
