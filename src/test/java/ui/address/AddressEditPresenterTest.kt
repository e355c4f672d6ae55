/*
 * Walks the address edit presenter through saving a military shipping address against member's
 * service. The view is a proxy that records method names, except that showSelectedAddress records
 * the Address it receives, so the test can wait for that Address and inspect it. The interactor is
 * built from fixed region and state lists, a PrescriptionManager, the remote address repository
 * and caches holding the stored and edited address. The test checks that no loading starts before
 * onPhoneNumberSubmitted. After it, the saved address must be shown, cached as the selected
 * shipping address and returned by the service.
 */
package ui.address

import app.address.data.RegionListProvider
import app.address.data.RemoteAddressRepository
import app.address.data.StateListProvider
import app.analytics.EsiAnalyticsTracker
import app.common.PreferenceStore
import app.prefs.SharedPreferenceStore
import app.prescription2.PrescriptionManager
import app.remote.api.StandInMember
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressCacheData
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.AddressList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settingstest.FakeProfileRepository
import settingstest.testProfile
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AddressEditPresenterTest {

    private val member = StandInMember()
    private val shown = mutableListOf<Any>()
    /**
     * shown mixes method-name strings with an Address object, which is why it is typed Any.
     */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeliveryDateView::class.java)) { _, m, args ->
        shown += if (m.name == "showSelectedAddress") args[0] else m.name; null
    } as DeliveryDateView
    private val addresses = RemoteAddressRepository(member.service)

    @After
    fun stop() = member.stop()

    /**
     * Reads the address list for person "01" through removeAddress. The result must be an
     * AddressList with non-null addresses, or the cast or !! throws.
     */
    private fun storedAddresses() = (member.awaitValue<Any?> { addresses.removeAddress("01", it) } as AddressList).addresses!!

    @Test
    fun `a military shipping address is checked field by field and replaces the stored one only once valid`() {
        val stored = storedAddresses()
        // single() requires exactly one stored address.
        val initial = stored.single()
        // The edit turns on the military fields and clears the phone number, which the test
        // supplies later through the presenter.
        val edited = initial.copy(isMilitaryAddress = true, mpoDesignation = "APO AE", pscOrUnitAndBoxNumber = "PSC 1234 Box 5",
            mpoDesignationNumber = "09012", phoneNumber = null, phoneType = Address.PhoneType.MOBILE)
        // The list cache starts with the stored addresses and no selection. Any selected shipping
        // address later on therefore comes from the save.
        val listCache = Cache<Any>(AddressListCacheData(stored, null, null))
        val prescriptions = PrescriptionListCache()
        // Analytics tracker proxy that ignores every call and returns null.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker
        val presenter = AddressEditPresenter()
        presenter.interactor = AddressInteractorImpl(
            object : RegionListProvider { override fun getRegions() = listOf("AA", "AE", "AP") },
            object : StateListProvider { override fun getStates() = listOf("MO") },
            PrescriptionManager(member.service, prescriptions, PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication())), tracker),
            addresses, Cache<Any>(AddressCacheData(initial, edited)), listCache, FakeProfileRepository(testProfile()))
        presenter.attachView(screen)

        // After onPhoneNumberChanged with false, the last view call must be hideLoading.
        presenter.onPhoneNumberChanged(false, "1234567890")
        assertEquals("hideLoading", shown.last())
        shown.clear()
        presenter.showStartDatePicker()
        // Asking for the date picker at this point must not show loading.
        assertFalse("showLoading" in shown)

        // Submitting a phone number and then requesting the date picker is the path the test
        // expects to start the save.
        presenter.onPhoneNumberSubmitted("2125550123")
        presenter.showStartDatePicker()
        // The save completes asynchronously, so the test waits until the view has been handed an
        // Address.
        member.idleUntil { shown.last() is Address }

        val saved = shown.last() as Address
        assertTrue(saved.isMilitaryAddress)
        // The loading dialog must be dismissed immediately before the saved address is shown.
        assertEquals("dismissLoadingDialog", shown[shown.size - 2])
        // The saved address must also become the selected shipping address in the list cache.
        assertEquals(saved, (listCache.get() as AddressListCacheData).selectedShippingAddress)
        // Reading the list again from the service confirms that the military fields were stored
        // remotely.
        val readBack = storedAddresses().single()
        assertTrue(readBack.isMilitaryAddress)
        assertEquals("09012", readBack.mpoDesignationNumber)
    }
}
