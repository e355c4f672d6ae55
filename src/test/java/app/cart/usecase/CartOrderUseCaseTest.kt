package app.cart.usecase

import app.analytics.FeatureFlags
import app.core.error.ApiError
import app.remote.api.StandInMember
import cart2.CartRepository
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CartOrderUseCaseTest {

    private val member = StandInMember()
    /**
     * Every FeatureFlags method returns false through this reflection proxy.
     */
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, _, _ -> false }
        as FeatureFlags
    private val repository = CartRepository(member.service, CartItemsCache(), PrescriptionListCache(), OrderListCache(),
        AccountBalanceCache(), flags)

    @After
    fun stop() = member.stop()

    @Test
    fun `a prescription added to the cart is checked out and confirmed through the order callback`() {
        // awaitValue's result is cast unchecked to the list type it carries.
        @Suppress("UNCHECKED_CAST")
        val items = member.awaitValue<List<CartItem>> { CartAddRxUseCase(repository).addRxToCart("RX1001", false, it) }
            as List<CartItem>
        assertEquals(listOf("RX1001"), items.map { it.rxNumber })

        val events = mutableListOf<Any?>()
        // Checks out to the shipping address with payment "pm-1" and standard shipping.
        CartOrderUseCase(repository).placeOrder(Address.AddressType.SHIPPING, null, "pm-1", ShippingType.STANDARD,
            object : CartOrderUseCase.CartOrderCallback {
                override fun onError(error: ApiError?) { events += error }
                override fun onOrderConfirmed(orderConfirmation: CartOrderConfirmation) { events += orderConfirmation }
                override fun onComplete() { events += "complete" }
            })
        // Idles the looper only until the first event arrives.
        member.idleUntil { events.isNotEmpty() }

        // single requires exactly one event when the wait ends; an error arriving first would make
        // the cast fail.
        val confirmation = events.single() as CartOrderConfirmation
        assertEquals(listOf("RX1001"), confirmation.submittedCartItems.map { it.rxNumber })
    }

    @Test
    fun `a lost connection ends the checkout as complete, not as an error`() {
        val events = mutableListOf<Any?>()
        // No network is involved: onNoConnection is called on the adapter directly, and it must
        // forward only onComplete, never onError.
        CartOrderCallbackAdapter(object : CartOrderUseCase.CartOrderCallback {
            override fun onError(error: ApiError?) { events += "error" }
            override fun onOrderConfirmed(orderConfirmation: CartOrderConfirmation) { events += "confirmed" }
            override fun onComplete() { events += "complete" }
        }).onNoConnection()
        assertEquals(listOf("complete"), events)
    }
}
