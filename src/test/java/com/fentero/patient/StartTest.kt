package com.fentero.patient

import android.os.Looper
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.launch.OnBoardingFragment
import com.fentero.patient.ui.launch.SplashActivity
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun addHostKeyStore() = AppHost.addHostKeyStore()

        @JvmStatic
        @AfterClass
        fun removeHostKeyStore() = AppHost.removeHostKeyStore()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val host = AppHost.navHost(main)
        assertEquals(R.id.onBoardingFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OnBoardingFragment)
        // Its page indicators tell the shown page (the first) from the next.
        val dots = listOf(R.id.imageViewPageIndicator1, R.id.imageViewPageIndicator2).map { main.findViewById<View>(it)!!.background.toBitmap(12, 12).getPixel(6, 6) }
        assertNotEquals(dots[0], dots[1])
    }
}
