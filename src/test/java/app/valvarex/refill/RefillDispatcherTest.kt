/*
 * Builds a RefillDispatcher whose dispatch view and SsoTokenPresenter view record into one shown
 * list, so each test reads which route a refill took from the recorded strings. Prescriptions are
 * fetched through a PrescriptionManager backed by member.service and then copied with the
 * specialty flag set. The package checker reads the Robolectric package manager, which a test can
 * populate. member is stopped after each test, and one test stops it early so only the later token
 * request meets a lost connection.
 */
package app.valvarex.refill

import android.content.pm.PackageInfo
import app.analytics.EsiAnalyticsTracker
import app.common.PreferenceStore
import app.common.ValvarexPackageChecker
import app.prefs.SharedPreferenceStore
import app.prescription2.PrescriptionManager
import app.prescriptions.PrescriptionRepository
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.prescription.Prescription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RefillDispatcherTest {

    private val member = StandInMember()
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()

    /**
     * Each callback records a short tag, and openSsoWebView records the token it receives, so a
     * web-view launch would show its token in the list.
     */
    private val ssoView = object : SsoTokenPresenter.SsoTokenView {
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "hide" }
        override fun showRetryDialog() { shown += "retry" }
        override fun showGenericError() { shown += "error" }
        override fun openSsoWebView(ssoToken: String) { shown += "web:$ssoToken" }
        override fun launchPackageIntent() { shown += "app" }
    }
    private val dispatcher = RefillDispatcher(
        object : RefillDispatcher.RefillDispatchView { override fun showStandardRefill() { shown += "standard" } },
        SsoTokenPresenter(ssoView, PrescriptionRepository(member.service), ValvarexPackageChecker(app))
    )

    @After
    fun stop() = member.stop()

    private fun prescription(specialty: Boolean): Prescription {
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null }
            as EsiAnalyticsTracker
        val manager = PrescriptionManager(member.service, PrescriptionListCache(),
            PreferenceStore(SharedPreferenceStore(app)), tracker)
        // The cast throws if the fetch completes with anything other than a Prescription, so a
        // failed fetch ends the test here.
        val rx = member.awaitValue<Any?> { manager.fetchPrescriptionsByRxNumber("RX1002", it, emptyList()) } as Prescription
        // Only the drug's specialty flag is changed, keeping the rest of RX1002 as fetched.
        return rx.copy(drug = rx.drug.copy(isSpecialtyMedication = specialty))
    }

    @Test
    fun `a refill of an ordinary prescription takes the standard refill`() {
        dispatcher.onRefillTapped(prescription(specialty = false))

        assertEquals(listOf("standard"), shown)
    }

    @Test
    fun `a specialty refill opens the specialty pharmacy app when it is installed`() {
        // Registering this package makes the checker find the app, so the specialty request goes
        // straight to launchPackageIntent without any loading.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.accredohealth.valvarex" })

        dispatcher.onRefillRequested(prescription(specialty = true))

        assertEquals(listOf("app"), shown)
    }

    @Test
    fun `without the app a specialty refill asks for a token and offers a retry when the connection is lost`() {
        val specialty = prescription(specialty = true)
        // Stopped after the prescription is fetched, so the fetch succeeds and only the token
        // request made on confirmation fails.
        member.stop()

        dispatcher.onRefillConfirmed(specialty)
        // The token request finishes asynchronously, so the test waits for the retry dialog.
        member.idleUntil { "retry" in shown }

        assertEquals(listOf("loading", "hide", "retry"), shown)
    }
}
