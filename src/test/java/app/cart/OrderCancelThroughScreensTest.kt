package app.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.dialog.GenericFailureDialogFragment
import com.fentero.patient.ui.orders.CancelOrderFragment
import com.fentero.patient.ui.orders.CancelOrderSuccessDialogFragment
import com.fentero.patient.ui.orders.OrderDetailsFragment
import com.fentero.patient.ui.orders.OrderListFragment
import com.weltenia.medcopharmacy.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An order opened from the order list, its details shown, and cancelled from its cancel screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class OrderCancelThroughScreensTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    /**
     * Takes the nav host's last child fragment as the visible screen, or null when the nav host
     * holds none.
     */
    private fun shown(main: ExpressScriptsActivity): Fragment? =
        AppHost.navHost(main).childFragmentManager.fragments.lastOrNull()

    @Test
    fun `an order opened from the list is cancelled from its details`() {
        val main = AppHost.startMainActivity()
        // Besides returning the access token, signIn marks the session logged in and loads the
        // profile, so the screens open as a signed-in member.
        val token = StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        // The member has an order in process (placed on the stand-in).
        StandInProgram.post("/api/patient/v1/cart/items", JSONObject().put("rxNumber", "RX1002"), token)
        // The second post, with an empty body, turns the cart holding RX1002 into that order.
        StandInProgram.post("/api/patient/v1/cart", JSONObject(), token)

        // Waits for two orders: the one just placed and a delivered one that the last part opens.
        // Reading the adapter before it is ready can throw, and runCatching counts that as not yet
        // ready.
        val list = StandInProgram.show(main, OrderListFragment().apply { arguments = Bundle() }, 5_000) {
            runCatching { it.orderListAdapter.orders.size == 2 }.getOrDefault(false)
        }
        // indexOfFirst gives -1 when no order is in process, and the indexing on the next line
        // then throws.
        val position = list.orderListAdapter.orders.indexOfFirst { it.orderStatus.status == OrderStatus.Status.IN_PROCESS }
        val placed = list.orderListAdapter.orders[position]
        val rows = list.binding.recyclerViewOrdersList
        // Rows are bound only by a layout pass on the main looper, so the holder can be null until
        // the looper has run.
        StandInProgram.pump(3_000) { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        // The order's details are loaded and shown; its cancel row leads to the cancel screen.
        StandInProgram.pump(5_000) { (shown(main) as? OrderDetailsFragment)?.view?.findViewById<TextView>(R.id.textOrderNumber)?.text?.isNotBlank() == true }
        val details = shown(main) as OrderDetailsFragment
        // The details screen must show the listed order's invoice number, and the !! requires the
        // list entry to carry one.
        assertTrue(details.requireView().requireViewById<TextView>(R.id.textOrderNumber).text.contains(placed.invoiceNumber!!))
        details.requireView().requireViewById<View>(R.id.layoutCancelOrder).performClick()
        StandInProgram.pump(3_000) { shown(main) is CancelOrderFragment }

        val cancel = shown(main) as CancelOrderFragment
        val spinner = cancel.binding.spinnerCancelOrderReason
        // Selects the position whose item is HAVE_ENOUGH_SUPPLY; first throws if the adapter
        // offers no such reason.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == CancelOrderReason.HAVE_ENOUGH_SUPPLY })
        StandInProgram.pump(2_000) { cancel.binding.buttonCancelOrder.isEnabled }
        cancel.binding.buttonCancelOrder.performClick()

        StandInProgram.pump(5_000) { shown(main) is CancelOrderSuccessDialogFragment }
        assertTrue(shown(main) is CancelOrderSuccessDialogFragment)
        // Keeps the stored order with the placed invoice number; single fails if there is none or
        // more than one.
        val order = StandInProgram.standIn.state().orders().let { orders ->
            (0 until orders.length()).map { orders.getJSONObject(it) }.single { it.getString("invoiceNumber") == placed.invoiceNumber }
        }
        assertEquals("Cancelled: HAVE_ENOUGH_SUPPLY", order.getJSONObject("orderStatus").getString("detailedStatus"))

        // Close: the order list, with no loading dialog left over it.
        shown(main)!!.requireView().findViewById<View>(R.id.buttonPrimary)!!.performClick()
        // This is a function rather than a list, so each call reads the activity's fragments
        // afresh.
        val loading = { main.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>() }
        // Waits for both conditions together; the asserts that follow show which one failed on a
        // timeout.
        StandInProgram.pump(5_000) { shown(main) is OrderListFragment && loading().isEmpty() }
        assertTrue(shown(main) is OrderListFragment)
        assertEquals(emptyList<LoadingDialogFragment>(), loading())

        // The delivered order offers its cancel row too; the stand-in refuses it: the error, with no loading dialog under it.
        val again = shown(main) as OrderListFragment
        StandInProgram.pump(5_000) { runCatching { again.orderListAdapter.orders.any { it.orderStatus.status == OrderStatus.Status.DELIVERED } }.getOrDefault(false) }
        val delivered = again.orderListAdapter.orders.indexOfFirst { it.orderStatus.status == OrderStatus.Status.DELIVERED }
        StandInProgram.pump(3_000) { again.binding.recyclerViewOrdersList.findViewHolderForAdapterPosition(delivered) != null }
        again.binding.recyclerViewOrdersList.findViewHolderForAdapterPosition(delivered)!!.itemView.performClick()
        StandInProgram.pump(5_000) { (shown(main) as? OrderDetailsFragment)?.view?.findViewById<TextView>(R.id.textOrderNumber)?.text?.isNotBlank() == true }
        shown(main)!!.requireView().requireViewById<View>(R.id.layoutCancelOrder).performClick()
        StandInProgram.pump(3_000) { shown(main) is CancelOrderFragment }
        val refused = shown(main) as CancelOrderFragment
        // Reuses the first cancel screen's selected position, the HAVE_ENOUGH_SUPPLY one. This
        // holds only while both spinners list the reasons in the same order.
        refused.binding.spinnerCancelOrderReason.setSelection(spinner.selectedItemPosition)
        StandInProgram.pump(2_000) { refused.binding.buttonCancelOrder.isEnabled }
        refused.binding.buttonCancelOrder.performClick()
        StandInProgram.pump(5_000) { shown(main) is GenericFailureDialogFragment }
        assertTrue(shown(main) is GenericFailureDialogFragment)
        assertEquals(emptyList<LoadingDialogFragment>(), loading())
    }
}
