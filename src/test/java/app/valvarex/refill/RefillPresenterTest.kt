/*
 * Drives RefillPresenter through a real CartRepository and PrescriptionManager on member.service,
 * with feature flags, profiles and analytics answered by name-keyed proxies. The load use case,
 * review presenter and address use case all share the one cart repository, so an item added in a
 * test is seen by the refill. The view records plain tags for most calls and the RefillData itself
 * for the three refill-data calls, which lets a test read the cart contents back. Tests wait with
 * member.idleUntil on the thread-safe shown list before asserting.
 */
package app.valvarex.refill

import app.analytics.EsiAnalyticsTracker
import app.analytics.FeatureFlags
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartAddressUseCase
import app.cart.usecase.CartLoadUseCase
import app.cart.usecase.CartReviewPresenter
import app.cart.usecase.PrescriptionCartRepository
import app.common.PreferenceStore
import app.prefs.SharedPreferenceStore
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.remote.api.StandInMember
import cart2.CartRepository
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.patient.data.local.refill.RefillData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class RefillPresenterTest {

    private val member = StandInMember()
    private val app = RuntimeEnvironment.getApplication()
    private val shown = java.util.concurrent.CopyOnWriteArrayList<Any>() // written on the presenter's threads while idleUntil reads it

    /**
     * The reified type picks the interface to proxy, and answer receives only the method name, so
     * one lambda answers every method of the stub.
     */
    private inline fun <reified T> stub(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val flags = stub<FeatureFlags> { false }
    /**
     * getMembers answers an empty list so callers get a list rather than null; every other method
     * answers null.
     */
    private val profiles = stub<ProfileRepository> { if (it == "getMembers") emptyList<Any>() else null }
    private val cart = CartRepository(member.service, CartItemsCache(), PrescriptionListCache(), OrderListCache(),
        AccountBalanceCache(), flags)
    private val prescriptions = PrescriptionManager(member.service, PrescriptionListCache(),
        PreferenceStore(SharedPreferenceStore(app)), stub<EsiAnalyticsTracker> { null })

    private val view = object : RefillPresenter.RefillView {
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "hide" }
        override fun showRefill(refillData: RefillData) { shown += refillData }
        override fun showAccountBalanceDialog(amount: BigDecimal, refillData: RefillData) { shown += refillData }
        override fun showOverdueBalance(amount: BigDecimal, refillData: RefillData) { shown += refillData }
        override fun showCartError() { shown += "cart error" }
        override fun navigateToCheckout() { shown += "checkout" }
        override fun showPersonNumberPrompt(personNumber: String) { shown += "prompt" }
    }
    private val presenter = RefillPresenter(view, profiles, CartLoadUseCase(cart),
        CartReviewPresenter(PrescriptionCartRepository(profiles, prescriptions, cart), CartAddressUseCase(cart)))

    @After
    fun stop() = member.stop()

    @Test
    fun `a refill loads the cart options and review and shows the prescription in the cart`() {
        // The cart is filled and awaited before the refill, so the presenter loads a cart that
        // already holds RX1001.
        member.awaitValue<List<CartItem>> { CartAddRxUseCase(cart).addRxToCart("RX1001", false, it) }

        presenter.refillWithoutAddress()
        // Waiting for either a RefillData or the cart error ends the wait on failure too, and the
        // cast below then shows which one arrived.
        member.idleUntil { shown.any { it is RefillData || it == "cart error" } }

        assertEquals(listOf("loading", "hide"), shown.take(2))
        val refill = shown.last() as RefillData
        // The refill data lists exactly the one prescription added above.
        assertEquals(listOf("RX1001"), refill.prescriptionCartItems.map { it.prescription.rxNumber })
    }

    @Test
    fun `without a connection the refill goes to checkout instead of showing an error`() {
        // Stopped before the refill so the cart calls cannot get through.
        member.stop()

        presenter.refillWithoutAddress()
        member.idleUntil { "checkout" in shown }

        // The failed load still ends in checkout, with no cart error recorded.
        assertEquals(listOf("loading", "hide", "checkout"), shown)
    }
}
