/*
 * Tests CancelOrderInteractor against orders on a StandInMember service. The first test builds a
 * cancelable order end to end: it loads cart items, submits an order, refreshes the order list
 * into OrderListCache, picks the new order, fetches its details and cancels it with a reason. The
 * second test tries to cancel INV-5001, which the backend no longer allows. Callback results come
 * through member.awaitValue and are checked or cast either as the value type or as an ApiError.
 */
package orders.ui

import app.analytics.FeatureFlags
import app.core.error.ApiError
import app.core.error.Outcome
import app.orders.OrderRepository
import app.remote.api.StandInMember
import cart2.CartRepository
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import java.lang.reflect.Proxy
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CancelOrderInteractorTest {

    private val member = StandInMember()
    /**
     * Shared by the order repository and, in the first test, the cart repository, so the refreshed
     * order list can be read back from it.
     */
    private val orderListCache = OrderListCache()
    private val orders = OrderRepository(member.service, PrescriptionListCache(), orderListCache, AccountBalanceCache(),
        FakeProfileRepository())
    private val person = Member(PersonName("Dana", "Rivers"), PersonName("Dana", "Rivers"), "01", LocalDate.of(1980, 1, 1), true, true)

    @After
    fun stop() = member.stop()

    /**
     * Builds a new interactor on the same details each time. The last argument is the phone number
     * that getCancelOrderId returns.
     */
    private fun interactorFor(details: OrderDetails) =
        CancelOrderInteractor(details, person, orders, FakeProfileRepository(), "1-800-000-0000")

    /**
     * The reason is selected before asking for confirmation, so the cancel request is expected to
     * carry HAVE_ENOUGH_SUPPLY.
     */
    private fun cancel(interactor: CancelOrderInteractor) = member.awaitValue<OrderDetails?> {
        interactor.setSelectedCancelOrderReason(CancelOrderReason.HAVE_ENOUGH_SUPPLY)
        interactor.showCancelConfirm(it)
    }

    @Test
    fun `an order just placed is cancelled with the chosen reason`() {
        // A FeatureFlags whose every method returns false.
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, _, _ -> false }
            as FeatureFlags
        val cart = CartRepository(member.service, CartItemsCache(), PrescriptionListCache(), orderListCache,
            AccountBalanceCache(), flags)
        // Cart items for RX1001 are loaded before submitOrder places the order.
        member.awaitValue<List<CartItem>> { cart.fetchRxItems("RX1001", false, it) }
        member.awaitValue<CartOrderConfirmation> {
            cart.submitOrder(Address.AddressType.SHIPPING, null, "pm-1", ShippingType.STANDARD, it)
        }
        orders.refreshOrders(emptyList())
        // refreshOrders reports into the cache, so the test idles until the cache holds something
        // rather than waiting on a callback.
        member.idleUntil { orderListCache.peek() != null }
        // INV-5001 is the order that can no longer be cancelled, so any other invoice is the one
        // just placed.
        val placed = (orderListCache.peek() as Outcome.Value).value.first { it.invoiceNumber != "INV-5001" }
        val details = member.awaitValue<OrderDetails> {
            orders.fetchOrderDetailsByOrderNumber(placed.invoiceNumber, "RX1001", "1999999999", it)
        } as OrderDetails
        assertTrue(details.isCancelable)

        val cancelled = cancel(interactorFor(details)) as OrderDetails

        assertEquals(details.invoiceNumber, cancelled.invoiceNumber)
        // The details returned after cancelling are no longer cancelable.
        assertFalse(cancelled.isCancelable)
        // items() offers every CancelOrderReason in declaration order.
        assertEquals(CancelOrderReason.values().toList(), interactorFor(details).items())
        assertEquals("1-800-000-0000", interactorFor(details).getCancelOrderId())
    }

    @Test
    fun `an order that is no longer cancelable comes back as an error`() {
        val details = member.awaitValue<OrderDetails> {
            orders.fetchOrderDetailsByOrderNumber("INV-5001", "RX1001", "1999999999", it)
        } as OrderDetails

        // The refusal comes back through the same callback as an ApiError instead of OrderDetails.
        assertTrue(cancel(interactorFor(details)) is ApiError)
    }
}
