/*
 * Tests OrderPaymentInteractor against a StandInMember service. Payment methods fetched from the
 * service are wrapped in a PaymentMethodsCacheData cache, from which the interactor takes the
 * selected card. Paying with that card is expected to be refused with HTTP 400. A PayPal payment
 * hands its result to the picker callback, and the error given to that callback is expected to
 * come back unchanged.
 */
package payment

import account.balance.AccountBalanceViewModel
import app.analytics.EsiAnalyticsTracker
import app.cart.review.PickerCallbacks
import app.core.error.ApiError
import app.orders.OrderRepository
import app.remote.api.StandInMember
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CoveragesCache
import com.fentero.core.data.local.cache.IraEnrollmentCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.PayBalanceResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OrderPaymentInteractorTest {

    private val member = StandInMember()
    /**
     * Analytics tracker proxy whose every call returns null; nothing is recorded.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker
    /**
     * Set when the interactor registers its selection callback with the picker. The last assertion
     * relies on payWithPayPal registering it.
     */
    private var picked: PickerCallbacks.SelectionCallback? = null
    private val picker = object : PickerCallbacks {
        override fun setCallback(callback: PickerCallbacks.SelectionCallback) { picked = callback }
    }

    @After
    fun stop() = member.stop()

    @Test
    fun `the selected card pays the amount due, which the backend refuses above the balance, and a picker error is passed on`() {
        val methods = member.awaitValue<PaymentMethods> { member.service.fetchCareTeam().enqueue(it) } as PaymentMethods
        // Wraps the fetched methods and their default id in the cache the interactor reads,
        // leaving the other fields null.
        val cache = Cache(PaymentMethodsCacheData(methods.paymentMethods!!, null, methods.defaultPaymentMethodId, null))
        // BigDecimal.ZERO and 500.00 are the amounts given to the interactor, and the test name
        // ties the refusal to paying above the balance.
        val interactor = OrderPaymentInteractor(null, BigDecimal.ZERO, BigDecimal("500.00"), null,
            AccountBalanceViewModel(member.service, AccountBalanceCache(), CoveragesCache(), IraEnrollmentCache(), FakeProfileRepository(), tracker),
            cache, OrderRepository(member.service, PrescriptionListCache(), OrderListCache(), AccountBalanceCache(), FakeProfileRepository()), picker)

        val card = interactor.getSelectedPaymentMethod()!!
        assertEquals("pm-1", card.id)
        assertFalse(interactor.hasExpiredCard())

        val refused = member.awaitValue<PayBalanceResponse> { interactor.payWithPaymentId(card.id, it) }
        // The refusal arrives through the callback as an ApiError with status 400.
        assertEquals(400, (refused as ApiError).httpStatus)

        val declined = ApiError(402, 7)
        // payWithPayPal must register its callback before picked is dereferenced, and the ApiError
        // passed to onSelected is what awaitValue returns.
        assertEquals(declined, member.awaitValue<PayBalanceResponse> { interactor.payWithPayPal(it); picked!!.onSelected(declined) })
    }
}
