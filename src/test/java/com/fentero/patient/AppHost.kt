package com.fentero.patient

import android.app.Application
import android.content.Context
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import androidx.fragment.app.Fragment
import android.view.View
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.fentero.patient.ui.ExpressScriptsActivity
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.weltenia.medcopharmacy.R
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.shadows.ShadowApplication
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

/**
 * The program on the host, for tests that run it from its own application and component: the two device parts the
 * host lacks (the AndroidKeyStore and Google Play services' security provider), the deployment's Firebase app and the
 * main activity's nav host.
 * A test class runs with `@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class,
 * AppHost.ShadowHostApplication::class], instrumentedPackages = ["com.google.android.gms.security"])` and calls [addHostKeyStore] in its `@BeforeClass`.
 */
object AppHost {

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
     * in-memory key store, so that the component's biometric keys can be built as on a device. As on a device, a key
     * the generator makes for a spec that names an alias is held by the key store under that alias.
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

    private val generatedKeys = mutableMapOf<String, SecretKey>()

    class HostAes : KeyGeneratorSpi() {
        private val aes = KeyGenerator.getInstance("AES")
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = aes.init(random)
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as? KeyGenParameterSpec)?.keystoreAlias
            aes.init(256, random)
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = aes.init(keysize, random)
        override fun engineGenerateKey(): SecretKey = aes.generateKey().also { key -> alias?.let { generatedKeys[it] = key } }
    }

    class HostKeys : KeyStoreSpi() {
        private val keys = KeyStore.getInstance("PKCS12").apply { load(null) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = generatedKeys[alias] ?: keys.getKey(alias, password)
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            generatedKeys[alias]?.let { KeyStore.SecretKeyEntry(it) } ?: super.engineGetEntry(alias, protParam)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = keys.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? = keys.getCertificate(alias)
        override fun engineGetCreationDate(alias: String): Date? = keys.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            keys.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = keys.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = keys.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) { generatedKeys.remove(alias); keys.deleteEntry(alias) }
        override fun engineAliases(): Enumeration<String> = java.util.Collections.enumeration(generatedKeys.keys + keys.aliases().toList())
        override fun engineContainsAlias(alias: String) = alias in generatedKeys || keys.containsAlias(alias)
        override fun engineSize() = generatedKeys.size + keys.size()
        override fun engineIsKeyEntry(alias: String) = alias in generatedKeys || keys.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String) = keys.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = keys.getCertificateAlias(cert)
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    // The application is created before a test's own set-up, so the key store comes first.
    fun addHostKeyStore() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(HostKeyStore())
    }

    /**
     * Retrofit hands an enqueued call's result to the main thread where the VM is Android's (`java.vm.name` "Dalvik"),
     * and to OkHttp's own threads elsewhere. It reads the name once, when the application's component builds the first
     * Retrofit: as the application is created, Retrofit is shown Android's name while its platform is set up, so that
     * the screens' callbacks run on the main looper as on a device. The program's threads' uncaught exceptions are
     * kept from then on, and fail the test as the application ends.
     */
    @Implements(Application::class)
    class ShadowHostApplication : ShadowApplication() {
        @Implementation
        protected fun onCreate() {
            uncaught.clear()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, AppHost::class.java.classLoader)
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }

        /** As the test ends: an exception uncaught on any of the program's threads (on a device, the app stops) fails it. */
        @Implementation
        protected fun onTerminate() {
            val first = uncaught.firstOrNull() ?: return
            uncaught.drop(1).forEach(first::addSuppressed)
            uncaught.clear()
            throw AssertionError("uncaught on a program thread: $first", first)
        }
    }

    /** What the program's threads threw and none caught, in this test. */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    fun removeHostKeyStore() = Security.removeProvider("AndroidKeyStore")

    /**
     * The Firebase project's settings (google-services: app id, project id, api key) belong to the deployment and
     * are not in the repository, so FirebaseInitProvider starts no default FirebaseApp on the host: the host's own,
     * with options that name no project, if none stands. Google Play services is not on the host either, so a
     * token fetch fails.
     */
    fun addHostFirebaseApp() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000")
                .setProjectId("host")
                .setApiKey("AIza00000000000000000000000000000000000")
                .setGcmSenderId("000000000000")
                .build())
        }
    }

    /** The last started main activity's controller: pausing and resuming it is leaving the app and coming back. */
    lateinit var mainController: ActivityController<ExpressScriptsActivity>

    /** The main activity, started and idle, with its nav host. */
    fun startMainActivity(): ExpressScriptsActivity {
        addHostFirebaseApp()
        // The host gives each test a data folder of its own, where a device keeps one: the file provider's roots, which
        // it keeps once a process, are read again.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        mainController = Robolectric.buildActivity(ExpressScriptsActivity::class.java).setup()
        val main = mainController.get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    fun navHost(activity: ExpressScriptsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * Shows a screen in the nav host through its NavController, as the graph shows its destinations, with the screen's
     * arguments, and returns the screen the nav host made once it is resumed. A screen that the root graph holds no
     * destination for (one inside a nested graph, or reached only by a route that isn't written) gets one.
     */
    fun <T : Fragment> show(activity: ExpressScriptsActivity, screen: T): T {
        val shown = place(activity, screen)
        // A bounded idle: a screen's endless animation (a loading spinner) would keep a full idle() running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return shown
    }

    fun <T : Fragment> place(activity: ExpressScriptsActivity, screen: T): T {
        val host = navHost(activity)
        val nav = host.navController
        val graph = nav.graph
        val name = screen.javaClass.name
        val destination = graph.firstOrNull { (it as? FragmentNavigator.Destination)?.className == name }
            ?: graph.firstOrNull { (it as? DialogFragmentNavigator.Destination)?.className == name }
            ?: FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                id = View.generateViewId()
                setClassName(name)
                graph.addDestination(this)
            }
        nav.navigate(destination.id, screen.arguments)
        host.childFragmentManager.executePendingTransactions()
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.fragments.last { screen.javaClass.isInstance(it) } as T
    }
}
