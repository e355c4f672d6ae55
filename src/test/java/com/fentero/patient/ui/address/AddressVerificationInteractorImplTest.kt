package com.fentero.patient.ui.address

import app.address.data.RemoteAddressRepository
import app.analytics.EsiAnalyticsTracker
import app.common.PreferenceStore
import app.prefs.SharedPreferenceStore
import app.prescription2.PrescriptionManager
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.refill.AddressList
import com.fentero.patient.ui.address.AddressVerificationView.VerificationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settingstest.FakeProfileRepository
import settingstest.testProfile
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AddressVerificationInteractorImplTest {

    private val member = StandInMember()
    private val prescriptions = PrescriptionListCache()
    /**
     * The analytics tracker is a dynamic proxy that answers every call with null. The manager is
     * given the same prescriptions cache that the final assertions read.
     */
    private val manager = PrescriptionManager(member.service, prescriptions, PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication())),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker)

    @After
    fun stop() = member.stop()

    @Test
    fun `the verification code picks the result shown, unknown codes are refused, and dismissing reloads the prescriptions`() {
        // The cast and single() fail the test unless the callback yields an AddressList holding
        // exactly one address.
        val entered = (member.awaitValue<Any?> { RemoteAddressRepository(member.service).removeAddress("01", it) } as AddressList).addresses!!.single()
        val suggested = entered.copy(city = entered.city.uppercase())
        fun verification(code: Int) = AddressVerificationInteractorImpl(suggested, entered, manager, FakeProfileRepository(testProfile()), code)

        assertEquals(VerificationResult.USPS_VALIDATED, verification(1).getAddressCallback())
        assertEquals(VerificationResult.INVALID_ADDRESS, verification(3002).getAddressCallback())
        assertEquals(VerificationResult.INVALID_ZIP_CODE, verification(3003).getAddressCallback())
        // Code 2 is outside the accepted codes, so the constructor itself throws before
        // getAddressCallback could be reached.
        assertThrows(IllegalArgumentException::class.java) { verification(2) }

        val validated = verification(1)
        assertEquals(suggested, validated.getNewAddress())
        assertEquals(entered, validated.getOriginalAddress())
        validated.onAddressDismissed()
        // idleUntil keeps running pending work until the cache is non-null, so the test does not
        // miss a reload that completes later.
        member.idleUntil { prescriptions.getOrNull() != null }
        assertNotNull(prescriptions.getOrNull())
    }
}
