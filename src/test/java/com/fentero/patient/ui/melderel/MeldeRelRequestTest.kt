package com.fentero.patient.ui.melderel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.StandInProgram
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.home.HomeFragment
import com.fentero.patient.ui.refill.CartReviewFragment
import com.weltenia.medcopharmacy.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A new prescription request through its screens: the drug, a doctor found by search, the review, the cart review, the order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"], qualifiers = "h2400dp") // tall enough to show all of the cart review's rows
class MeldeRelRequestTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    private lateinit var main: ExpressScriptsActivity

    private fun shown(): Fragment? = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment

    /**
     * Runs the main looper's tasks one at a time, delayed ones too (the clock moves on to each: Compose frames wait on
     * it), until [done] holds or 10 s of wall time pass.
     */
    private fun until(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() else Thread.sleep(5)
        }
    }

    /** The screen the program's own route shows next. */
    private inline fun <reified T : Fragment> next(): T {
        until { shown() is T && shown()!!.view != null }
        return shown() as? T ?: throw AssertionError("${T::class.simpleName} not shown: ${shown()}")
    }

    /** A finger's tap: only on a shown, enabled control. */
    private fun tap(view: View) {
        assertTrue("$view is not shown and enabled", view.isShown && view.isEnabled)
        view.performClick()
    }

    private fun node(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
        else node.children.firstNotNullOfOrNull { node(it, text) }

    private fun node(view: View, text: String): SemanticsNode? = when (view) {
        is ViewRootForTest -> node(view.semanticsOwner.unmergedRootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aNewPrescriptionRequestFromTheHomeTileIsOrderedFromTheCartReview() {
        main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        val home = AppHost.place(main, HomeFragment())

        // The home's request tile, then "have you talked to your doctor": yes, next.
        val tile = home.getString(R.string.home_request_rx_tile_title)
        until { node(home.requireView(), tile) != null }
        var tileNode = node(home.requireView(), tile)!!
        while (tileNode.config.getOrNull(SemanticsActions.OnClick) == null) tileNode = tileNode.parent!!
        tileNode.config[SemanticsActions.OnClick].action!!.invoke()
        val talked = next<MeldeRelHaveYouTalkedToYourDoctorFragment>()
        assertFalse(talked.requireView().findViewById<View>(R.id.buttonNext)!!.isEnabled)
        tap(talked.requireView().findViewById<View>(R.id.textYes)!!)
        tap(talked.requireView().findViewById<View>(R.id.buttonNext)!!)

        // The request: its medication field opens the search, where the member picks a strength.
        val request = next<MeldeRelFragment>()
        tap(request.binding.editMedicationName)
        val search = next<MeldeRelSearchBarFragment>()
        search.requireView().findViewById<EditText>(R.id.editMedicationName)!!.setText("atorva")
        val results = search.requireView().findViewById<RecyclerView>(R.id.recyclerViewMeldeRel)!!
        until { results.childCount == 2 }
        tap((0 until results.childCount).map { results.getChildAt(it) }.single {
            it.findViewById<TextView>(R.id.textViewMeldeRelSearchResult)!!.text.contains("20 MG") })

        // Start: the coverage check and the member's recent prescribers; the user searches for another doctor. A
        // name that matches none tells so; Dr. Park's match waits for the doctor to be chosen before Confirm.
        tap(next<MeldeRelFragment>().binding.buttonStartPrescriptionRequest)
        val prescribers = next<MeldeRelRecentPrescribersFragment>()
        until { prescribers.binding.recyclerViewRecentPrescribersList.childCount > 0 }
        assertFalse(prescribers.binding.buttonConfirmDoctor.isEnabled)
        tap(prescribers.binding.textStartSearch)
        val doctorSearch = next<MeldeRelDoctorSearchFragment>()
        doctorSearch.binding.editDoctorsName.setText("Zzyzx")
        doctorSearch.binding.editDoctorsPhoneNumber.setText("5550109001")
        tap(doctorSearch.binding.buttonSearchForDoctor)
        val noMatch = doctorSearch.binding.noDoctorsFoundError
        until { noMatch.isShown }
        assertTrue(noMatch.findViewById<TextView>(R.id.textErrorTitle)!!.text.isNotEmpty())
        doctorSearch.binding.editDoctorsName.setText("Park")
        tap(doctorSearch.binding.buttonSearchForDoctor)
        val match = next<MeldeRelConfirmDoctorSearchFragment>()
        until { match.binding.prescribersList.childCount > 0 }
        assertFalse(match.binding.buttonConfirmDoctor.isEnabled)
        tap(match.binding.prescribersList.getChildAt(0))
        tap(match.binding.buttonConfirmDoctor)

        // The review: add to cart puts the request in the stand-in's cart.
        val review = next<MeldeRelReviewYourRequestFragment>()
        until { review.binding.buttonAddToCart.isEnabled }
        val price = review.binding.textRxPrice.text.toString()
        tap(review.binding.buttonAddToCart)
        until { StandInProgram.standIn.state().cart().length() > 0 }

        val cart = StandInProgram.standIn.state().cart()
        assertEquals(1, cart.length())
        val newRx = cart.getJSONObject(0).getJSONObject("newRx")
        assertEquals("00093-0058-01", newRx.getString("ndc"))
        assertEquals("01", newRx.getString("personNumber"))
        assertEquals("1300000002", newRx.getString("prescriberNpi"))

        // Order now puts the request in the cart again, which the stand-in refuses as already there (4025, which the
        // app takes as added), and opens the cart review: the request is listed once with its price, which is the total
        // due, and Place order orders it.
        until { review.binding.buttonRemoveFromCart.isShown }
        tap(review.binding.buttonOrderNow)
        val rows = next<CartReviewFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewCart)!!
        assertEquals(1, StandInProgram.standIn.state().cart().length())
        val totalDue = review.getString(R.string.cart_review_items_total_due)
        until { totalDue in texts(rows) }
        assertEquals(listOf("Atorvastatin"), rows.children.mapNotNull { it.findViewById<TextView>(R.id.textDrugName)?.text?.toString() }.toList())
        assertEquals(listOf(price), rows.children.mapNotNull { it.findViewById<TextView>(R.id.textRxPrice)?.text?.toString() }.toList())
        assertEquals(price, texts(rows).let { it[it.indexOf(totalDue) + 1] })
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        until { rows.findViewById<View>(R.id.buttonPlaceOrder)?.isEnabled == true }
        tap(rows.findViewById<View>(R.id.buttonPlaceOrder)!!)
        fun ordered() = StandInProgram.standIn.state().orders().let { o -> (0 until o.length()).map { o.getJSONObject(it).getString("rxNumber") } }
        until { "NEWRX-00093-0058-01" in ordered() }
        assertTrue(ordered().toString(), "NEWRX-00093-0058-01" in ordered())
        assertEquals(0, StandInProgram.standIn.state().cart().length())
    }
}
