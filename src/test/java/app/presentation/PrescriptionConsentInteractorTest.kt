/*
 * Tests PrescriptionConsentInteractor against a real PrescriptionManager over StandInMember's
 * service. Each test first fetches a prescription by rx number, then sends a consent decision for
 * it. A known rx number yields "success", while a copy renamed to an rx number the backend does
 * not know yields an ApiError.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker
import app.common.PreferenceStore
import app.core.error.ApiError
import app.prefs.SharedPreferenceStore
import app.prescription2.PrescriptionManager
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PrescriptionConsentInteractorTest {

    private val member = StandInMember()
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null }
        as EsiAnalyticsTracker
    private val manager = PrescriptionManager(member.service, PrescriptionListCache(),
        PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication())), tracker)

    @After
    fun stop() = member.stop()

    /**
     * Fetches through the same manager the interactor uses. The cast fails the test if the lookup
     * returns anything but a Prescription.
     */
    private fun prescription(rxNumber: String) =
        member.awaitValue<Any?> { manager.fetchPrescriptionsByRxNumber(rxNumber, it, emptyList()) } as Prescription

    @Test
    fun `the auto-refill consent chosen in the dialog is sent for its prescription`() {
        // This constructor takes the decision up front, so onDecision sends it. The second test
        // uses the two-argument constructor and passes the decision to submitDecision instead.
        val interactor = PrescriptionConsentInteractor(EnrollmentConsentDecision.FULL_CONSENT, prescription("RX1002"), manager)

        assertEquals("success", member.awaitSuccess { interactor.onDecision(it) })
    }

    @Test
    fun `a decision for a prescription the backend does not know comes back as an error`() {
        val unknown = prescription("RX1002").copy(rxNumber = "RX9999")
        val interactor = PrescriptionConsentInteractor(unknown, manager)

        assertTrue(member.awaitSuccess { interactor.submitDecision(EnrollmentConsentDecision.DECLINED, it) } is ApiError)
    }
}
