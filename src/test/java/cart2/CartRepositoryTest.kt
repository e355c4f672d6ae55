/*
 * Walks a refill through CartRepository on member.service from cart to order: fetching RX1001's
 * cart items, reviewing the cart for shipping, then submitting the order. Alongside each step it
 * checks the cart items cache, which holds the fetched items after the first call and is emptied
 * after checkout. The FeatureFlags proxy answers false to every call.
 */
package cart2

import app.analytics.FeatureFlags
import app.core.error.Outcome
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.data.remote.cart.CartReviewResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    private val member = StandInMember()
    private val cartItemsCache = CartItemsCache()
    private val orderListCache = OrderListCache()
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, _, _ -> false }
        as FeatureFlags
    private val repository = CartRepository(member.service, cartItemsCache, PrescriptionListCache(), orderListCache,
        AccountBalanceCache(), flags)

    @After
    fun stop() = member.stop()

    @Test
    fun `a refill goes into the cart, is priced in review and becomes an order at checkout`() {
        // awaitValue's result is cast to the item list; the unchecked-cast warning is suppressed
        // for that cast.
        @Suppress("UNCHECKED_CAST")
        val items = member.awaitValue<List<CartItem>> { repository.fetchRxItems("RX1001", false, it) } as List<CartItem>
        assertEquals(listOf("RX1001"), items.map { it.rxNumber })
        // The fetch also stores its items in the cache as an Outcome.Value, which the cast
        // requires.
        assertEquals(listOf("RX1001"), (cartItemsCache.getOrNull() as Outcome.Value).value.map { it.rxNumber })

        val review = member.awaitValue<CartReviewResponse> { repository.reviewCart(Address.AddressType.SHIPPING, null, it) }
        // The response text is the failure message, so a review that returns something else shows
        // what came back.
        assertTrue(review.toString(), review is CartReviewResponse)

        val confirmation = member.awaitValue<CartOrderConfirmation> {
            repository.submitOrder(Address.AddressType.SHIPPING, null, "pm-1", ShippingType.STANDARD, it)
        }
        assertEquals(listOf("RX1001"), (confirmation as CartOrderConfirmation).submittedCartItems.map { it.rxNumber })
        // A successful submit clears the cart cache, so getOrNull returns null.
        assertEquals(null, cartItemsCache.getOrNull())
    }
}
