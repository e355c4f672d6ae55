/*
 * Checks that PrescriptionManager finds a prescription by rx number in the member's list served by
 * StandInMember. The analytics tracker is a dynamic proxy whose every call returns null, so
 * tracking has no effect here. Preferences use Robolectric's application context.
 */
package app.prescription2

import app.analytics.EsiAnalyticsTracker
import app.common.PreferenceStore
import app.prefs.SharedPreferenceStore
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.prescription.Prescription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PrescriptionManagerTest {

    private val member = StandInMember()
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null }
        as EsiAnalyticsTracker
    private val manager = PrescriptionManager(member.service, PrescriptionListCache(),
        PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication())), tracker)

    @After
    fun stop() = member.stop()

    @Test
    fun `a prescription is found by its rx number in the member's list`() {
        val prescription = member.awaitValue<Any?> { manager.fetchPrescriptionsByRxNumber("RX1002", it, emptyList()) }

        // The value arrives typed Any?, so the cast fails the test if anything other than a
        // Prescription comes back.
        assertEquals("RX1002", (prescription as Prescription).rxNumber)
    }
}
