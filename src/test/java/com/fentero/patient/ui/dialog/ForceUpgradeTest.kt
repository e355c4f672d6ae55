package com.fentero.patient.ui.dialog

import android.content.Intent
import app.cart.StandInProgram
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Forced upgrade: the backend stops serving the app's version, and the program's next call shows the upgrade screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class ForceUpgradeTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    @Test
    fun anAppBelowTheBackendsMinimumVersionIsSentToUpgrade() {
        val main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        StandInProgram.standIn.state().setMinimumAppVersion("14.0.0")

        // The dashboard's loads go to the stand-in, which now refuses the app's 13.6.0.
        val host = AppHost.navHost(main)
        host.navController.navigate(R.id.toHome)
        // The primary navigation fragment is read again on each poll, since it changes as
        // navigation proceeds.
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        // Pumps with a bound of 10_000 or until the upgrade screen is primary. Returning does not
        // prove it appeared, hence the checked cast that follows.
        StandInProgram.pump(10_000) { shown() is ForceUpgradeFragment }
        // On failure the message lists the primary fragment, the current destination and each
        // child fragment with its lifecycle state.
        val upgrade = shown() as? ForceUpgradeFragment ?: throw AssertionError("upgrade screen not shown: ${shown()} " +
            "${host.navController.currentDestination} ${host.childFragmentManager.fragments.map { "$it ${it.lifecycle.currentState}" }}")
        val url = "https://play.google.com/store/apps/details?id=com.weltenia.medcopharmacy"
        assertEquals(url, upgrade.forceUpgrade.upgradeUrl)

        // Its button opens the store page the backend named.
        assertTrue(upgrade.binding.buttonDownloadFromAppStore.isShown)
        upgrade.binding.buttonDownloadFromAppStore.performClick()
        // Robolectric records activities started from main; the next one must be an ACTION_VIEW of
        // the same URL the fragment holds.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }
}
