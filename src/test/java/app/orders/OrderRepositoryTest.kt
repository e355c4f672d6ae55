/*
 * Checks OrderRepository against the service from StandInMember. Refreshing orders fills the
 * shared OrderListCache, and a details lookup by order number returns the matching OrderDetails.
 * The repository is built with this test's own orderListCache, so the first test can read the
 * refreshed result straight from it. stop() runs after every test.
 */
package app.orders

import app.core.error.Outcome
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.OrderDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository

@RunWith(RobolectricTestRunner::class)
class OrderRepositoryTest {

    private val member = StandInMember()
    private val orderListCache = OrderListCache()
    private val repository = OrderRepository(member.service, PrescriptionListCache(), orderListCache,
        AccountBalanceCache(), FakeProfileRepository())

    @After
    fun stop() = member.stop()

    @Test
    fun `the order list comes from the backend into the cache`() {
        repository.refreshOrders(emptyList())
        // The refreshed list is read from the cache rather than returned, so the test idles the
        // member until peek() is non-null. Reading sooner would find nothing.
        member.idleUntil { orderListCache.peek() != null }

        // The cast fails the test if the cache holds any Outcome other than Value.
        val orders = (orderListCache.peek() as Outcome.Value).value
        assertEquals(listOf("INV-5001"), orders.map { it.invoiceNumber })
        assertEquals("Atorvastatin", orders.single().drugName)
    }

    @Test
    fun `an order's details are fetched by its order number`() {
        val details = member.awaitValue<OrderDetails> {
            repository.fetchOrderDetailsByOrderNumber("INV-5001", "RX1001", "1999999999", it)
        } as OrderDetails

        assertEquals("RX1001", details.rxNumber)
        assertEquals("INV-5001", details.invoiceNumber)
    }
}
