/*
 * Builds an in-process order and a temporary address through StandInProgram's endpoints, then
 * walks from the order list to that order's details and on to the address chooser. There the test
 * picks the temporary address and saves it. The result is checked by querying the order-details
 * endpoint rather than reading the screen. The token from signIn is passed to every post. shown
 * tracks whichever screen sits on top of the nav host, and each wait depends on that screen
 * changing.
 */
package app.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.orders.OrderDetailsFragment
import com.fentero.patient.ui.orders.OrderListFragment
import com.weltenia.medcopharmacy.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An order's details open with no error, and its shipping address chosen again there: the order ships to the member's other address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class OrderAddressThroughScreensTest {

    /**
     * StandInProgram is started once before this class's tests and stopped once after all of them.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    /**
     * The nav host's last child fragment is the top screen. Returns null while the host holds
     * none.
     */
    private fun shown(main: ExpressScriptsActivity): Fragment? =
        AppHost.navHost(main).childFragmentManager.fragments.lastOrNull()

    @Test
    fun `an order in process is sent to the temporary address chosen from its details`() {
        // The main activity is started before sign-in, and shown reads its nav host throughout the
        // test.
        val main = AppHost.startMainActivity()
        val token = StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        // An order in process and a temporary address beside the shipping one (placed on the stand-in).
        StandInProgram.post("/api/patient/v1/cart/items", JSONObject().put("rxNumber", "RX1002"), token)
        // The list wait below expects two orders, one of them IN_PROCESS, after this post.
        StandInProgram.post("/api/patient/v1/cart", JSONObject(), token)
        // Asserting the echoed type confirms the temporary address was stored before the screens
        // read it.
        assertEquals("TEMPORARY", StandInProgram.post("/api/patient/v1/persons/01/addresses", JSONObject().put("type", "TEMPORARY").put("phoneType", "MOBILE")
            .put("phoneNumber", "5550100199").put("standard", JSONObject().put("addressLine1", "7 Lake Road").put("city", "Columbia")
                .put("state", "MO").put("zip", "65201")), token)!!.getString("type"))

        // The lambda returns true once the adapter holds exactly two orders.
        val list = StandInProgram.show(main, OrderListFragment().apply { arguments = Bundle() }, 5_000) {
            // Any exception thrown while the list is not ready counts as false, so the wait keeps
            // going.
            runCatching { it.orderListAdapter.orders.size == 2 }.getOrDefault(false)
        }
        // indexOfFirst gives -1 when no order is in process, and the indexing on the next line
        // then throws.
        val position = list.orderListAdapter.orders.indexOfFirst { it.orderStatus.status == OrderStatus.Status.IN_PROCESS }
        val placed = list.orderListAdapter.orders[position]
        val rows = list.binding.recyclerViewOrdersList
        // The row must be bound to a view holder before it can be clicked.
        StandInProgram.pump(3_000) { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The details screen counts as open once its shipping address text is non-blank.
        StandInProgram.pump(5_000) { (shown(main) as? OrderDetailsFragment)?.view?.findViewById<TextView>(R.id.textShippingAddress)?.text?.isNotBlank() == true }
        // The details verify the order's address as they open, with no error shown.
        val details = shown(main) as OrderDetailsFragment
        // This wait is meant to time out: it gives an error dialog up to two seconds to appear
        // before the assertion checks that none did.
        StandInProgram.pump(2_000) { details.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        assertEquals(emptyList<Fragment>(), details.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>())

        // The address row opens the address choice, which lists both addresses.
        (shown(main) as OrderDetailsFragment).requireView().requireViewById<View>(R.id.layoutOrderShippingAddress).performClick()
        // The address list only counts as loaded once it has laid out at least one row.
        StandInProgram.pump(5_000) { (shown(main) as? ChooseAddressFragment)?.view?.findViewById<View>(R.id.recyclerViewAddressList)?.let {
            (it as androidx.recyclerview.widget.RecyclerView).childCount > 0 } == true }
        val choose = shown(main) as ChooseAddressFragment
        val addresses = choose.binding.recyclerViewAddressList
        // The temporary address is found by its first line, because row order is not fixed.
        fun temporary() = addresses.children.firstOrNull { it.findViewById<TextView>(R.id.textAddressLineOne)?.text?.contains("7 Lake Road") == true }
        StandInProgram.pump(3_000) { temporary() != null }
        (temporary() ?: throw AssertionError("rows: " + addresses.children.map { it.findViewById<TextView>(R.id.textAddressLineOne)?.text }.toList()))
            .performClick()
        // Saving returns to the details screen, which sends the new address for the order.
        choose.binding.buttonSave.performClick()

        // Back on the details, the order is sent to the chosen address.
        val request = JSONObject().put("rxNumber", placed.rxNumber).put("pharmacyNumber", placed.pharmacyNumber)
            .put("invoiceNumber", placed.invoiceNumber)
        // Each call posts a fresh details request, so the wait below sees the latest stored
        // address.
        fun shipsTo() = StandInProgram.post("/api/patient/v1/orders/details", request, token)!!
            .getJSONObject("shippingAddress").getJSONObject("standard").getString("addressLine1")
        // The address change can land after the screen switch, so the check waits until the order
        // reports the new first line.
        StandInProgram.pump(5_000) { shipsTo() == "7 Lake Road" }
        assertEquals("7 Lake Road", shipsTo())
    }
}
