/*
 * Checks that asking the order details view model to change the shipping address ends with a
 * NavigateToChooseAddress event in its order state. Real OrderRepository, PaymentMethodRepository
 * and RemoteAddressRepository are wired to the service of a StandInMember, while the interfaces
 * the test does not exercise come from reflective proxies made by fake. The order details are
 * fetched through the repository first, then handed to the view model both at construction and in
 * the changeShippingAddress call.
 */
package com.fentero.patient.ui.orders2

import app.address.data.RemoteAddressRepository
import app.analytics.FeatureFlags
import app.analytics.SessionAnalytics
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.remote.api.PaymetricsTokenizationService
import app.remote.api.StandInMember
import app.savingscards.DraveRioRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.CreditCardEncryptionRepository
import settingstest.FakeProfileRepository
import java.lang.reflect.Proxy
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class NewOrderDetailsViewModelTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own
     * StandInMember, and stop releases it afterwards.
     */
    private val member = StandInMember()

    @After
    fun stop() = member.stop()

    /**
     * T must be an interface or newProxyInstance throws IllegalArgumentException; Kotlin's
     * Boolean::class.java is the primitive boolean class, so only methods returning primitive
     * boolean answer false and every other method returns null.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> if (m.returnType == Boolean::class.java) false else null } as T

    @Test
    fun `change shipping address loads the member's addresses and opens the address choice`() {
        val orders = OrderRepository(member.service, PrescriptionListCache(), OrderListCache(), AccountBalanceCache(), FakeProfileRepository())
        // awaitValue hands its callback in as it to the repository call and returns what that
        // callback receives; the explicit cast makes the test throw if the value delivered is not
        // an OrderDetails.
        val details = member.awaitValue<OrderDetails> {
            orders.fetchOrderDetailsByOrderNumber("INV-5001", "RX1001", "1999999999", it)
        } as OrderDetails
        // The same FakeProfileRepository instance is passed to both the payment repository and the
        // view model.
        val profiles = FakeProfileRepository()
        // Dispatchers.Unconfined runs started coroutines on the calling thread until their first
        // suspension, so this scope needs no dispatcher of its own to be pumped.
        val payments = PaymentMethodRepository(member.service, fake<Lazy<PaymetricsTokenizationService>>(), fake<CreditCardEncryptionRepository>(),
            fake<FeatureFlags>(), fake<DraveRioRepository>(), profiles, CoroutineScope(Dispatchers.Unconfined))
        val person = Member(PersonName("Dana", "Rivers"), PersonName("Dana", "Rivers"), "01", LocalDate.of(1980, 1, 1), true, true)
        val viewModel = NewOrderDetailsViewModel(Cache<AddressListCacheData>(), RemoteAddressRepository(member.service), "1-800-000-0000",
            fake<SessionAnalytics>(), person, orders, profiles, payments, fake<FeatureFlags>(), details)

        // The collector is started before the action so the flow has a subscriber while the
        // address load runs, and it is cancelled once the event has arrived.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.orderState.collect {} }

        viewModel.changeShippingAddress(details)
        // Waiting on the event's text means the assertion below runs only after the view model has
        // emitted it.
        member.idleUntil { viewModel.orderState.value.consumableEvent.toString().contains("NavigateToChooseAddress") }

        collecting.cancel()
        // The expected text is the event's toString form, so renaming the event or its wrapper's
        // property changes what this compares.
        assertEquals("UIEvent(value=NavigateToChooseAddress)", viewModel.orderState.value.consumableEvent.toString())
    }
}
