package app.cart

import app.callbacks.ResultCallback
import app.cart.usecase.CartAddRxUseCase
import app.core.error.ApiError
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.patient.ui.orders.OrderListFragment
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.refill.CartReviewFragment
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.injection.AppComponent2
import cart2.CartRepository
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.ui.prescriptions.PrescriptionListFragment
import com.fentero.patient.ui.selbeto.SelbeToHomeFragment
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.refill.ChooseShippingMethodFragment
import com.fentero.patient.ui.settings.paymentMethods.ChoosePaymentMethodFragment
import app.checkout.payment.PaymentMethodViewHolder
import standin.backend.JsonObj
import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import com.fentero.patient.ui.refill.OrderConfirmationFragment
import com.fentero.patient.ui.refill.OrderFailureFragment
import app.phone.PhoneNumberFormatter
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
import java.math.BigDecimal

/** Cart, checkout and orders as the program runs them for the signed-in stand-in member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"], qualifiers = "h2400dp") // tall enough to show all of the review's rows
class CheckoutThroughScreensTest {

    companion object {
        // The cart's own rows: the payment plan's (its flag) stay off the review and the payment chooser.
        @JvmStatic @BeforeClass fun start() {
            StandInProgram.start()
            StandInProgram.standIn.state().setFeatureFlag("mobile-esi-patient-show-m-3-p-hub", false)
        }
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

    private lateinit var main: ExpressScriptsActivity
    private lateinit var token: String

    /** A refill in the member's cart (as the prescription list adds it) and the cart review screen, loaded. */
    private fun reviewOfRx1001(before: () -> Unit = {}): CartReviewFragment {
        main = AppHost.startMainActivity()
        token = StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        val component = (RuntimeEnvironment.getApplication() as MyApplication).appComponent as AppComponent2.AppComponentImpl
        await<List<CartItem>> { CartAddRxUseCase(component.cartProvider.get() as CartRepository).addRxToCart("RX1001", false, it) }
        before()
        return StandInProgram.show(main, CartReviewFragment(), 10_000) { runCatching { it.cartReviewPresenter.view() }.isSuccess }
    }

    @Test
    fun `a prescription removed from the review's list leaves the cart, which the review and the cart button show empty`() {
        val review = reviewOfRx1001()
        val rows = review.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.textRemoveRxFromCart) != null }

        // The user taps remove on the prescription's row: it leaves the stand-in's cart and the list.
        rows.findViewById<TextView>(R.id.textRemoveRxFromCart)!!.performClick()
        fun inCart() = StandInProgram.standIn.state().cart().let { c -> (0 until c.length()).map { c.getJSONObject(it).optString("rxNumber") } }
        StandInProgram.pump(10_000) { "RX1001" !in inCart() && rows.findViewById<TextView>(R.id.textDrugName) == null }
        assertTrue(inCart().toString(), "RX1001" !in inCart())
        assertEquals(null, rows.findViewById<TextView>(R.id.textDrugName))

        // The cart's review reloads empty: the list says the cart is empty, with no error dialog.
        val empty = review.getString(R.string.cart_review_empty)
        fun shownEmpty(screen: CartReviewFragment) {
            StandInProgram.pump(10_000) { empty in texts(screen.requireView()) && main.supportFragmentManager.fragments.none { it is LoadingDialogFragment } }
            StandInProgram.pump(500) { screen.childFragmentManager.fragments.isNotEmpty() } // an error dialog, were one to come
        }
        shownEmpty(review)
        assertTrue(texts(rows).toString(), empty in texts(rows))
        assertEquals(emptyList<Any>(), review.childFragmentManager.fragments)

        // On the prescription list, the cart button opens the empty cart's review, under its own title: the same.
        StandInProgram.show(main, PrescriptionListFragment(), 3_000) { main.findViewById<View>(R.id.buttonCart)?.isShown == true }
        main.findViewById<View>(R.id.buttonCart)!!.performClick()
        val again = top<CartReviewFragment>()
        shownEmpty(again)
        assertTrue(texts(again.requireView()).toString(), empty in texts(again.requireView()))
        assertEquals(emptyList<Any>(), again.childFragmentManager.fragments)
        assertEquals(again.getString(R.string.refill_title), main.findViewById<TextView>(R.id.textActionBarTitle)!!.text.toString())
    }

    @Test
    fun `the review's footer opens the prescription list and the shop`() {
        val rows = reviewOfRx1001().requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        fun footer(): View? { rows.scrollToPosition(rows.adapter!!.itemCount - 1); return rows.findViewById(R.id.buttonPlaceOrder) }
        StandInProgram.pump(5_000) { footer() != null }

        // Review prescriptions: the prescription list; back, the review again.
        rows.findViewById<View>(R.id.buttonReviewAvailable)!!.performClick()
        top<PrescriptionListFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        val review = top<CartReviewFragment>()
        val again = review.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        again.scrollToPosition(again.adapter!!.itemCount - 1)
        val shop = review.getString(R.string.over_the_counter_home_tile_sub_title)
        StandInProgram.pump(5_000) { shop in texts(again) }

        // Shop health products: the shop's home.
        tap(again, shop)
        top<SelbeToHomeFragment>()
    }

    @Test
    fun `auto-refill switched on in the review's row enrolls the cart item`() {
        val cart = reviewOfRx1001()
        val rows = cart.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        fun switch() = rows.findViewById<CompoundButton>(R.id.switchAutoRefill)
        StandInProgram.pump(5_000) { switch()?.visibility == View.VISIBLE }

        // The user switches auto-refill on in the prescription's row: the stand-in's cart item enrolls, and the
        // list's header tells that auto-refill is on.
        switch()!!.performClick()
        fun enrolled() = StandInProgram.standIn.state().cart().let { c -> (0 until c.length()).map { c.getJSONObject(it) } }
            .single { it.optString("rxNumber") == "RX1001" }.optBoolean("enrollInAutoRefill")
        fun banners() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.textAutoRefillMessage)?.text?.toString() }
        val on = cart.getString(R.string.cart_review_auto_refill_message_on)
        StandInProgram.pump(10_000) { enrolled() && on in banners() }
        assertTrue(enrolled())
        assertTrue(banners().toString(), on in banners())
        assertTrue(switch()!!.isChecked)
    }

    @Test
    fun `a shop product beside the prescription is counted in the review's total due`() {
        val review = reviewOfRx1001 {
            StandInProgram.post("/api/patient/v1/cart/items", JSONObject().put("otcProduct", JSONObject().put("personNumber", "01")
                .put("ndc", "00450044901").put("selectedQuantity", 1).put("pricingType", "BENEFITS")), token)
        }
        val rows = review.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        val totalDue = review.getString(R.string.cart_review_items_total_due)
        StandInProgram.pump(5_000) { totalDue in texts(rows) }

        // The total due is the two rows' prices (standard shipping is free).
        val prices = rows.children.mapNotNull { it.findViewById<TextView>(R.id.textRxPrice)?.text?.toString() }.toList()
        assertEquals(2, prices.size)
        assertEquals("$" + prices.sumOf { BigDecimal(it.removePrefix("$")) }, texts(rows).let { it[it.indexOf(totalDue) + 1] })

        // The user removes the product from its row (the other tests' cart holds none): it leaves the stand-in's cart,
        // the rows, the total due (the prescription's price alone) and the cart's count.
        rows.children.first { "Pain Reliever Tablets" in texts(it) }.findViewById<TextView>(R.id.textRemoveRxFromCart)!!.performClick()
        // The count is the cart button's, which the review keeps hidden (its Compose state).
        val button = main.findViewById<View>(R.id.buttonCart)!!
        fun count() = (button.javaClass.getDeclaredField("count").apply { isAccessible = true }.get(button) as MutableIntState).intValue
        fun left() = rows.children.mapNotNull { it.findViewById<TextView>(R.id.textRxPrice)?.text?.toString() }.toList()
        fun total() = texts(rows).let { it.getOrNull(it.indexOf(totalDue) + 1) }
        StandInProgram.pump(10_000) { left().size == 1 && total() == left().single() && count() == 1 }
        assertTrue("00450044901" !in StandInProgram.standIn.state().cart().toString())
        assertEquals(1, left().size)
        assertEquals(left().single(), total())
        assertEquals(1, count())
    }

    @Test
    fun `a temporary address chosen from the review's address row is shown there`() {
        val cart = reviewOfRx1001 {
            StandInProgram.post("/api/patient/v1/persons/01/addresses", JSONObject().put("type", "TEMPORARY").put("phoneType", "MOBILE")
                .put("phoneNumber", "5550100199").put("standard", JSONObject().put("addressLine1", "7 Lake Road").put("city", "Columbia")
                    .put("state", "MO").put("zip", "65201")), token)
        }
        val rows = cart.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.textChangeShippingAddress) != null }
        val before = rows.findViewById<TextView>(R.id.textShippingAddressLineOne)!!.text.toString()

        // The user taps change on the address row, picks the temporary address and saves.
        rows.findViewById<TextView>(R.id.textChangeShippingAddress)!!.performClick()
        fun shown() = AppHost.navHost(main).childFragmentManager.fragments.lastOrNull()
        StandInProgram.pump(5_000) { (shown() as? ChooseAddressFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerViewAddressList)?.childCount ?: 0 > 0 }
        val choose = shown() as ChooseAddressFragment
        fun temporary() = choose.binding.recyclerViewAddressList.children.firstOrNull { it.findViewById<TextView>(R.id.textAddressLineOne)?.text?.contains("7 Lake Road") == true }
        StandInProgram.pump(3_000) { temporary() != null }
        temporary()!!.performClick()
        choose.binding.buttonSave.performClick()

        // Back on the review, its address row shows the chosen address.
        fun lineOne() = (shown() as? CartReviewFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerViewCart)
            ?.findViewById<TextView>(R.id.textShippingAddressLineOne)?.text?.toString()
        StandInProgram.pump(5_000) { lineOne()?.contains("7 Lake Road") == true }
        assertTrue("before: $before, after: ${lineOne()}, shown: ${shown()}", lineOne()!!.contains("7 Lake Road"))
    }

    /** Taps the Compose element under [view] that shows [text]. */
    private fun tap(view: View, text: String) {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> v.children.flatMap { roots(it) }.toList()
            else -> emptyList()
        }
        var node = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts a row shows. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The nav host's top screen once it is a resumed [T]. */
    private inline fun <reified T : Fragment> top(millis: Long = 5_000): T {
        val fragments = { AppHost.navHost(main).childFragmentManager.fragments }
        StandInProgram.pump(millis) { (fragments().lastOrNull() as? T)?.isResumed == true }
        return fragments().last() as T
    }

    /** The review's footer place-order tapped; the stand-in's details of the order placed (then cancelled, as other tests count orders). */
    private fun placeOrder(review: CartReviewFragment): JSONObject {
        val rows = review.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.buttonPlaceOrder)?.isEnabled == true }
        val before = StandInProgram.standIn.state().orders().length()
        rows.findViewById<TextView>(R.id.buttonPlaceOrder)!!.performClick()
        StandInProgram.pump(10_000) { StandInProgram.standIn.state().orders().length() > before }
        val placed = StandInProgram.standIn.state().orders().let { o -> (0 until o.length()).map { o.getJSONObject(it) } }
            .first { it.getJSONObject("orderStatus").getString("status") == "IN_PROCESS" }
        val key = JSONObject().put("rxNumber", placed.getString("rxNumber")).put("pharmacyNumber", placed.getString("pharmacyNumber"))
            .put("invoiceNumber", placed.getString("invoiceNumber"))
        val details = StandInProgram.post("/api/patient/v1/orders/details", key, token)!!
        await<OrderDetails?> { review.orderRepository.cancelOrder(placed.getString("invoiceNumber"), placed.getString("rxNumber"),
            placed.getString("pharmacyNumber"), CancelOrderReason.HAVE_ENOUGH_SUPPLY, it) }
        return details
    }

    @Test
    fun `a shipping method chosen from the review's shipping row is shown there and goes with the order`() {
        val review = reviewOfRx1001()
        val rows = review.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.textChangeShippingMethod) != null }

        // The user taps change on the shipping row, picks two-day shipping and saves.
        rows.findViewById<TextView>(R.id.textChangeShippingMethod)!!.performClick()
        val choose = top<ChooseShippingMethodFragment>()
        val list = choose.requireView().findViewById<RecyclerView>(R.id.recyclerShippingMethods)!!
        val twoDay = choose.getString(R.string.choose_shipping_method_two_day, "$12.00")
        StandInProgram.pump(3_000) { list.children.any { twoDay in texts(it) } }
        list.children.first { twoDay in texts(it) }.performClick()
        choose.requireView().findViewById<View>(R.id.buttonSave)!!.performClick()

        // Back on the review (reloaded), its shipping row shows two-day shipping; the order placed ships two-day.
        val shown = review.getString(R.string.cart_review_shipping_method_two_day, "$12.00")
        fun details() = top<CartReviewFragment>().view?.findViewById<RecyclerView>(R.id.recyclerViewCart)
            ?.findViewById<TextView>(R.id.textShippingMethodDetails)?.text?.toString()
        StandInProgram.pump(5_000) { details()?.contains(shown) == true }
        assertTrue("${details()}", details()!!.contains(shown))
        assertEquals("TWO_DAY_SHIPPING", placeOrder(top()).getJSONObject("pricing").getJSONObject("shippingMethod").getString("type"))
    }

    @Test
    fun `the other payment method chosen from the review's payment row pays the order`() {
        // The member has a checking account on file beside the card.
        val methods = StandInProgram.standIn.state().paymentMethods().getJSONArray("paymentMethods")
        methods.put(JsonObj().put("id", "pm-ck").put("mode", "STANDARD").put("authorizationLimit", 250)
            .put("creditCard", JsonObj.NULL).put("eCheck", JsonObj().put("accountLast4Digits", "1111")))
        val review = reviewOfRx1001()
        val rows = review.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.textChangePaymentMethod) != null }

        // The user taps change on the payment row, picks the checking account and saves.
        rows.findViewById<TextView>(R.id.textChangePaymentMethod)!!.performClick()
        val choose = top<ChoosePaymentMethodFragment>()
        val list = choose.requireView().findViewById<RecyclerView>(R.id.listPaymentMethods)!!
        StandInProgram.pump(3_000) { list.children.any { row -> texts(row).any { "1111" in it } } }
        list.children.first { row -> texts(row).any { "1111" in it } }.performClick()
        choose.requireView().findViewById<View>(R.id.buttonSave)!!.performClick()

        // Back on the review, it holds the checking account; the order placed is paid by it.
        val back = top<CartReviewFragment>()
        assertEquals("pm-ck", back.cartReviewPresenter.view().paymentMethod?.id)
        assertEquals("ECHECK", placeOrder(back).getString("paymentMethodType"))
    }

    @Test
    fun `hiding the payment row's details leaves its payment plan line hidden with its divider`() {
        val rows = reviewOfRx1001().requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.textChangePaymentMethod) != null }
        val holder = rows.findContainingViewHolder(rows.findViewById(R.id.textChangePaymentMethod)!!) as PaymentMethodViewHolder
        holder.hidePaymentDetails()
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.textPaymentMethodMedicarePrescriptionPaymentPlan)!!.visibility)
    }

    @Test
    fun `an order the payment method's bank declines shows the order failure screen and places nothing`() {
        // The bank declines the member's card.
        val card = StandInProgram.standIn.state().paymentMethods().getJSONArray("paymentMethods").getJSONObject(0)
        card.put("declined", true)
        try {
            val review = reviewOfRx1001()
            val rows = review.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.buttonPlaceOrder)?.isEnabled == true }
            val orders = StandInProgram.standIn.state().orders().length()

            // The user taps place order: the stand-in refuses it and the order failure screen lists the cart's
            // prescription, with the member's customer service number in its header.
            rows.findViewById<TextView>(R.id.buttonPlaceOrder)!!.performClick()
            val failure = top<OrderFailureFragment>(10_000)
            val list = failure.requireView().findViewById<RecyclerView>(R.id.recyclerViewItems)!!
            fun shown(id: Int) = list.children.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }.toList()
            StandInProgram.pump(5_000) { shown(R.id.drugName).isNotEmpty() && shown(R.id.textOrderFailureHeaderMessage).isNotEmpty() }
            assertEquals(listOf("Atorvastatin"), shown(R.id.drugName))
            val phone = PhoneNumberFormatter.formatNumber(StandInProgram.standIn.state().profile().getString("customerServicePhoneNumber"))
            assertEquals(listOf(failure.getString(R.string.order_failure_header_message, phone)), shown(R.id.textOrderFailureHeaderMessage))
            assertEquals(orders, StandInProgram.standIn.state().orders().length())
        } finally {
            card.put("declined", false)
        }
    }

    @Test
    fun `a prescription added to the cart is checked out, listed in the orders and cancelled`() {
        // The cart review screen loads the cart's options and its review for the default shipping address.
        val cart = reviewOfRx1001()
        assertEquals(listOf("RX1001"), cart.cartReviewPresenter.view().refillData.prescriptionCartItems.map { it.cartItemDetails.rxNumber })
        assertEquals("pm-1", cart.cartReviewPresenter.view().paymentMethod?.id)

        // The review's list shows the cart's prescription in its row.
        val rows = cart.requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        fun rowTexts(id: Int) = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
        StandInProgram.pump(5_000) { rowTexts(R.id.textDrugName).isNotEmpty() }
        assertEquals(listOf("Atorvastatin"), rowTexts(R.id.textDrugName))
        assertTrue(rowTexts(R.id.textDrugRxNumber).toString(), rowTexts(R.id.textDrugRxNumber).single().contains("1001"))

        // Its payment summary's total due is the prescription's price (standard shipping is free).
        val totalDue = cart.getString(R.string.cart_review_items_total_due)
        StandInProgram.pump(5_000) { totalDue in texts(rows) }
        fun after(label: String) = texts(rows).let { it[it.indexOf(label) + 1] }
        assertEquals(after(cart.getString(R.string.cart_review_items_pricing_prescription_order)), after(totalDue))

        // Checkout: the user scrolls to the list's footer and taps place order; the order is placed and the
        // confirmation screen shows its number.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        StandInProgram.pump(5_000) { rows.findViewById<TextView>(R.id.buttonPlaceOrder)?.isEnabled == true }
        rows.findViewById<TextView>(R.id.buttonPlaceOrder)!!.performClick()
        val screens = AppHost.navHost(main).childFragmentManager
        fun shown() = screens.fragments.filterIsInstance<OrderConfirmationFragment>().singleOrNull()
        fun number() = shown()?.view?.findViewById<TextView>(R.id.textConfirmationNumber)
        StandInProgram.pump(10_000) { number() != null }
        val confirmation = BundleCompat.getParcelable(shown()!!.requireArguments(), "KEY_ORDER_CONFIRMATION", CartOrderConfirmation::class.java)!!
        assertEquals(listOf("RX1001"), confirmation.submittedCartItems.map { it.rxNumber })
        assertTrue("${screens.fragments}", number()!!.text.contains(confirmation.confirmationNumber))
        // The prescription ordered is not listed as one that couldn't be ordered.
        assertEquals(emptyList<Any>(), screens.fragments.filterIsInstance<AlertDialogFragment>())
        // Its Done leaves it for the screen before the review: the spent review is not shown again.
        shown()!!.requireView().findViewById<View>(R.id.buttonDone)!!.performClick()
        fun spent() = screens.fragments.filter { it is CartReviewFragment || it is OrderConfirmationFragment }
        StandInProgram.pump(5_000) { spent().isEmpty() }
        assertEquals(emptyList<Any>(), spent())

        // The order list shows the new order beside the others.
        val list = StandInProgram.show(main, OrderListFragment().apply { arguments = Bundle() }, 5_000) {
            it.orderListAdapter.orders.size == StandInProgram.standIn.state().orders().length()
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
            runCatching { it.orderListAdapter.orders.size == StandInProgram.standIn.state().orders().length() }.getOrDefault(false)
        }
        assertEquals(OrderStatus.Status.CANCELLED,
            again.orderListAdapter.orders.single { it.invoiceNumber == placed.invoiceNumber }.orderStatus.status)
    }
}
