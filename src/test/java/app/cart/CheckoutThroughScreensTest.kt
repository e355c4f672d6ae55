package app.cart

import app.callbacks.ResultCallback
import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartOrderUseCase
import app.core.error.ApiError
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.patient.ui.orders.OrderListFragment
import com.fentero.patient.ui.refill.CartReviewFragment
import android.os.Bundle
import android.widget.TextView
import app.cart.usecase.CartReviewPresenter
import com.fentero.patient.data.local.refill.RefillData
import com.fentero.patient.ui.refill.OrderConfirmationFragment
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Cart, checkout and orders as the program runs them for the signed-in stand-in member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class CheckoutThroughScreensTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    private fun <T> await(start: (ResultCallback<T>) -> Unit): T {
        var result: Any? = null
        var done = false
        start(object : ResultCallback<T>() {
            override fun onValue(value: T) { result = value; done = true }
            override fun onError(error: ApiError) { result = error; done = true }
            override fun onNoConnection() { result = "no connection"; done = true }
        })
        StandInProgram.idleUntil { done }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun `a prescription added to the cart is checked out, listed in the orders and cancelled`() {
        val main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)

        // The cart screen, as the component injects it: its cart holds what the member adds.
        val cart = StandInProgram.show(main, CartReviewFragment())
        // (The program's client hands this call's value on as null; the order below tells what the cart held.)
        await<List<CartItem>> { CartAddRxUseCase(cart.cartRepository).addRxToCart("RX1001", false, it) }
        val options = await<CartOptions> { cart.cartLoadUseCase.loadCart(it) }
        assertEquals("pm-1", options.payment.paymentMethods.defaultPaymentMethodId)
        // The cart reviewed for the shipping address: its items and addresses, as the confirmation shows them.
        var reviewed: RefillData? = null
        cart.presenter.cartDetailsLoad(Address.AddressType.SHIPPING, null, options, object : CartReviewPresenter.CartReviewCallback {
            override fun onRefillDataReady(refillData: RefillData) { reviewed = refillData }
            override fun onError(error: ApiError) = throw AssertionError("review: $error")
            override fun onComplete() = Unit
        }, null)
        StandInProgram.idleUntil { reviewed != null }

        // Checkout: the order is placed to the default shipping address.
        var confirmation: CartOrderConfirmation? = null
        cart.cartOrderUseCase.placeOrder(Address.AddressType.SHIPPING, null, "pm-1", ShippingType.STANDARD,
            object : CartOrderUseCase.CartOrderCallback {
                override fun onError(error: ApiError?) = throw AssertionError("checkout: $error")
                override fun onOrderConfirmed(orderConfirmation: CartOrderConfirmation) { confirmation = orderConfirmation }
                override fun onComplete() = Unit
            })
        StandInProgram.idleUntil { confirmation != null }
        assertEquals(listOf("RX1001"), confirmation!!.submittedCartItems.map { it.rxNumber })
        // The confirmation screen, through the navigator's route, shows the order's confirmation number.
        cart.navigator.navigateToOrderConfirmation(confirmation!!, reviewed!!.addresses.addresses!!.first(), reviewed!!.prescriptionCartItems, null)
        val screens = AppHost.navHost(main).childFragmentManager
        fun number() = screens.fragments.filterIsInstance<OrderConfirmationFragment>().singleOrNull()?.view?.findViewById<TextView>(R.id.textConfirmationNumber)
        StandInProgram.pump(5_000) { number() != null }
        assertTrue("${screens.fragments}", number()!!.text.contains(confirmation!!.confirmationNumber))

        // The order list shows the new order beside the delivered one.
        val list = StandInProgram.show(main, OrderListFragment().apply { arguments = Bundle() }, 5_000) {
            it.orderListAdapter.orders.size == 2
        }
        val placed = list.orderListAdapter.orders.single { it.orderStatus.status == OrderStatus.Status.IN_PROCESS }
        assertEquals("RX1001", placed.rxNumber)

        // Cancelling it changes its status in the list.
        val cancelled = await<OrderDetails?> {
            cart.orderRepository.cancelOrder(placed.invoiceNumber, placed.rxNumber, placed.pharmacyNumber,
                CancelOrderReason.HAVE_ENOUGH_SUPPLY, it)
        }
        assertTrue(cancelled is OrderDetails)
        val again = StandInProgram.show(main, OrderListFragment().apply { arguments = Bundle() }, 5_000) {
            runCatching { it.orderListAdapter.orders.size == 2 }.getOrDefault(false)
        }
        assertEquals(OrderStatus.Status.CANCELLED,
            again.orderListAdapter.orders.single { it.invoiceNumber == placed.invoiceNumber }.orderStatus.status)
    }
}
