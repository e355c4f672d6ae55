/*
 * Checks the order confirmation and refill summary adapters when their data arrives after the list
 * is already on screen, and the bundle that OrderConfirmationFragment.createArguments builds.
 * shown hosts an adapter in a RecyclerView inside a plain ComponentActivity with the app theme,
 * and idle runs the main looper so changes the adapters post reach the views before assertions.
 * Listeners and flags come from inert, so the adapters run without real callbacks.
 */
package com.fentero.patient.ui.refill

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.paymentsummary.CartItems
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.patient.data.local.account.PaymentResult
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pricing.CurrencyFormatter
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Locale

/** The order confirmation's and order failure's lists, given their data once they are shown, and the confirmation's arguments. */
@RunWith(RobolectricTestRunner::class)
class OrderResultListsTest {

    private fun shown(adapter: RecyclerView.Adapter<*>): RecyclerView {
        // setTheme comes before setContentView so themed attributes in the rows resolve when they
        // are inflated.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // Idling here lets the first layout happen, so tests start from laid-out rows rather than
        // an empty list.
        idle()
        return list
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A listener or flags that do nothing and answer false. */
    private inline fun <reified T> inert(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    @Test
    fun `a payment that failed, given once the confirmation's list is shown, turns its header into the failure header`() {
        val adapter = OrderConfirmationAdapter(inert(), inert())
        // The shipping address is set first so the confirmation list has content before any
        // payment info arrives.
        adapter.setShippingAddress(Address(addressLine1 = "1 Main Street", city = "Columbia", state = "MO", zip = "65201"))
        val list = shown(adapter)
        // Before payment info arrives, no amount-to-pay view exists in the list.
        assertEquals(null, list.findViewById<TextView>(R.id.textAmountToPay))

        // A PaymentResult whose first argument is false makes the failed payment; once it arrives,
        // the header shows 12.50 formatted as $12.50.
        adapter.updatePaymentInfo("8005550100", PaymentResult(false, BigDecimal("12.50"), null))
        idle()
        assertEquals("$12.50", list.findViewById<TextView>(R.id.textAmountToPay)?.text?.toString())
    }

    @Test
    fun `a total set and then cleared once the failure's list is shown comes and goes with its row`() {
        val adapter = RefillSummaryAdapter(inert(), CurrencyFormatter(RuntimeEnvironment.getApplication().resources, Locale.US))
        val list = shown(adapter)
        // The total is set only after the list is shown, so the adapter must notify the change for
        // the $12.50 row to appear.
        adapter.setOrderTotal(BigDecimal("12.50"))
        idle()
        assertTrue(texts(list).toString(), "$12.50" in texts(list))

        // Clearing the total to null must take its row away again.
        adapter.setOrderTotal(null)
        idle()
        assertTrue(texts(list).toString(), "$12.50" !in texts(list))
        // Two rows remain once the total row is gone.
        assertEquals(2, list.childCount)
    }

    @Test
    fun `the confirmation's arguments hold a single ordered item as the screen reads them`() {
        val item = CartItems.item("RX1001", "10.00")
        val arguments = OrderConfirmationFragment.createArguments(CartOrderConfirmation("C1", emptyList(), emptyList()), Address(), listOf(item), null)
        // The items are read back under KEY_ORDERED_PRESCRIPTION_ITEMS through BundleCompat, as
        // the screen reads them, and must equal the single item passed in.
        assertEquals(listOf(item), BundleCompat.getParcelableArrayList(arguments, "KEY_ORDERED_PRESCRIPTION_ITEMS", CartReviewItem::class.java))
    }
}
