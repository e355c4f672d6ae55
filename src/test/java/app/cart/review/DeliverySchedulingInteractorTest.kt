package app.cart.review

import app.analytics.EsiAnalyticsTracker
import app.analytics.FeatureFlags
import app.callbacks.EmptyCallback
import app.cart.usecase.CartAddRxUseCase
import app.common.PreferenceStore
import app.core.error.ApiError
import app.orders.OrderRepository
import app.prefs.SharedPreferenceStore
import app.prescription2.PrescriptionManager
import app.remote.api.StandInMember
import cart2.CartRepository
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.patient.data.local.DeliverySchedulingType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settingstest.FakeProfileRepository
import java.lang.reflect.Proxy
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DeliverySchedulingInteractorTest {

    private val member = StandInMember()
    /**
     * Makes a reflection proxy of interface T whose every method returns answer; it stands in for
     * the feature flags (false) and the analytics tracker (null).
     */
    private inline fun <reified T> stub(answer: Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer } as T

    private val cart = CartRepository(member.service, CartItemsCache(), PrescriptionListCache(), OrderListCache(),
        AccountBalanceCache(), stub<FeatureFlags>(false))

    @After
    fun stop() = member.stop()

    @Test
    fun `a cart refill's delivery date is sent with the option of the chosen date, and none without a matching option`() {
        // The cart must hold RX1001 before its delivery can be scheduled; awaitValue waits for the
        // add to finish.
        member.awaitValue<List<CartItem>> { CartAddRxUseCase(cart).addRxToCart("RX1001", false, it) }
        val day = LocalDate.now().plusDays(2)
        // The single offered option; its last argument, "opt-1", is the resourceId checked on the
        // stored cart entry at the end.
        val option = DeliveryOption(day, day.plusDays(3), day.plusDays(1), "opt-1")
        val interactor = DeliverySchedulingInteractor(arrayOf(option), DeliverySchedulingType.CART, null, "RX1001",
            shouldEnrollInAutoRefill = false, isDodRefillConsentRequired = false, cartRepository = cart,
            orderRepository = OrderRepository(member.service, PrescriptionListCache(), OrderListCache(), AccountBalanceCache(), FakeProfileRepository()),
            prescriptionRepository = PrescriptionManager(member.service, PrescriptionListCache(),
                PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication())), stub<EsiAnalyticsTracker>(null)),
            shippingMethod = ShippingMethod.FALLBACK)

        // Collects any callback from the unmatched request; it must stay empty.
        val unanswered = mutableListOf<Any>()
        interactor.updateDeliveryDate(day.plusDays(9))
        // day plus nine equals none of the option's dates (day, day plus one, day plus three), so
        // no request is expected to answer.
        interactor.scheduleDelivery(day.plusDays(9), object : EmptyCallback() {
            override fun onSuccess() { unanswered += "success" }
            override fun onError(error: ApiError) { unanswered += error }
            override fun onNoConnection() { unanswered += "no connection" }
        })

        interactor.updateDeliveryDate(option.deliveryDate)
        assertEquals("success", member.awaitSuccess { interactor.scheduleDelivery(option.deliveryDate, it) })
        // Checked only after the matching request has returned, which gives the unmatched one time
        // to have answered if it were going to.
        assertEquals(emptyList<Any>(), unanswered)
        val stored = (0 until member.standIn.state().cart().length()).map { member.standIn.state().cart().getJSONObject(it) }
            .single { it.optString("rxNumber") == "RX1001" }.getJSONObject("scheduledDeliveryOption")
        assertEquals("opt-1", stored.getString("resourceId"))
    }
}
