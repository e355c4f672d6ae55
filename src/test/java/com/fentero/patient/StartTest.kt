package com.fentero.patient

import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.launch.SplashActivity
import com.google.android.gms.security.ProviderInstaller
import com.weltenia.medcopharmacy.R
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
import java.time.Duration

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

    @Test
    fun splashOpensTheMainActivityWhoseLauncherRoutesAFreshInstallToOnboarding() {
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

        val main = Robolectric.buildActivity(ExpressScriptsActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // No sign-in yet (isFirstTimeLogin), so the launcher goes to onboarding and pops itself.
        assertEquals(R.id.onBoardingFragment, navController.currentDestination?.id)
        assertNull(navController.previousBackStackEntry)
    }
}
