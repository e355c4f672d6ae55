/*
 * Checks that the prescription list shows the member's prescriptions and that tapping a row's
 * add-to-cart button puts that row's refill into the cart held in StandInMember's state. The host
 * key store and the StandInMember are set up once for the class and torn down after it in reverse
 * order. The test matches the tapped row to a prescription by drug name, then matches the cart
 * item back to a prescription by rxNumber, and both lookups must land on the same drug.
 */
package com.fentero.patient.ui.prescriptions

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.StandInMember
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.SignedIn
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
    qualifiers = "h2400dp", // tall enough to show all of the list's rows
)
class PrescriptionListFragmentTest {

    companion object {
        /**
         * Set in the BeforeClass method and shared by the class; being lateinit, any use before
         * startStandIn throws.
         */
        lateinit var member: StandInMember

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // The host key store is added before the StandInMember is created and removed only
            // after it has stopped.
            AppHost.addHostKeyStore()
            member = StandInMember()
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            member.stop()
            AppHost.removeHostKeyStore()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theListShowsTheMembersPrescriptionsAndAddToCartPutsTheRefillInTheCart() {
        val main = AppHost.startMainActivity()
        SignedIn.member(member)

        val list = AppHost.show(main, PrescriptionListFragment())
        // Advances the main looper by two seconds of posted work so the list can load and lay out
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerViewPrescriptions)!!
        val shown = texts(recycler)
        assertTrue(shown.toString(), shown.containsAll(listOf("Atorvastatin", "Lisinopril")))

        // The first row that offers "add to cart", as the member taps it.
        val button = recycler.findViewWithTag<View>(R.id.buttonPrescriptionListAddToCart)
        // The button is found by a view tag holding its id, and findContainingItemView climbs from
        // it to its row; the !! fails if the button is not inside an item.
        val row = recycler.findContainingItemView(button)!!
        // The row's drug name is the first of its texts that equals some prescription's drug name
        // in the backend state.
        val drugName = texts(row).first { name -> (0 until member.standIn.state().prescriptions().length()).any {
            member.standIn.state().prescriptions().getJSONObject(it).getJSONObject("drug").getString("name") == name } }
        // The cart starts empty, so the single item after the tap comes from this click.
        assertEquals(0, member.standIn.state().cart().length())
        button.performClick()
        member.idleUntil { member.standIn.state().cart().length() > 0 }

        val cart = member.standIn.state().cart()
        assertEquals(1, cart.length())
        val rx = (0 until member.standIn.state().prescriptions().length()).map { member.standIn.state().prescriptions().getJSONObject(it) }
            .first { it.getString("rxNumber") == cart.getJSONObject(0).getString("rxNumber") }
        // The cart item's rxNumber leads back to a prescription whose drug name must match the
        // tapped row.
        assertEquals(drugName, rx.getJSONObject("drug").getString("name"))
    }
}
