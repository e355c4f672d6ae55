package com.fentero.patient.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import app.cart.StandInProgram
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.covidtestkits.CovidTestKitsAcknowledgementFragment
import com.fentero.patient.ui.covidtestkits.CovidTestKitsFragment
import com.fentero.patient.ui.home.welcome.WelcomeOverlayFragment
import com.fentero.patient.ui.orders.OrderListFragment
import com.fentero.patient.ui.payments.ChoosePaymentAmountFragment
import com.fentero.patient.ui.payments.PaymentConfirmationDialogFragment
import com.fentero.patient.ui.payments.ReviewPaymentFragment
import com.fentero.patient.ui.refill.CartReviewFragment
import com.fentero.patient.ui.selbeto.SelbeToHomeFragment
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPaperlessDocumentsFragment
import com.weltenia.medcopharmacy.R
import org.junit.After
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
import pricing.CurrencyFormatter
import java.math.BigDecimal
import java.time.Duration
import java.util.Locale

/**
 * The home dashboard for the stand-in's signed-in member: the welcome overlay, COVID test kits, the pharmacy's emergency
 * message, the go-paperless card and the balance's pay-a-bill tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class HomeDashboardJobTest {
    companion object {
        @JvmStatic @BeforeClass fun before() = StandInProgram.start()
        @JvmStatic @AfterClass fun after() = StandInProgram.stop()
    }

    private lateinit var main: ExpressScriptsActivity
    private val standIn get() = StandInProgram.standIn.state()
    private val screens get() = AppHost.navHost(main).childFragmentManager.fragments

    /** A first-time member: onboarding, the login screen (which loads the pharmacy's message), signed in, the dashboard. */
    private fun dashboard(): HomeFragment {
        main = AppHost.startMainActivity()
        AppHost.navHost(main).navController.navigate(R.id.toLogin)
        until(1_000) { false }
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        return AppHost.place(main, HomeFragment())
    }

    /**
     * Runs the main looper's tasks one at a time, delayed ones too (the clock moves on to each: the dashboard's Compose
     * frames wait on it), until [done] holds or [millis] of wall time pass.
     */
    private fun until(millis: Long = 10_000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() else Thread.sleep(5)
        }
    }

    /**
     * The main looper's tasks run out before the next test: Robolectric drops those left at a test's end, and a dropped
     * Compose dispatch (AndroidUiDispatcher.Main stands once a process) left no later test's dashboard composed.
     */
    @After
    fun runOutTheMainLooper() = until(3_000) { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO }

    private fun texts(view: View?): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the Compose element under [view] that shows [text]. */
    private fun tap(view: View, text: String) {
        fun find(v: View): SemanticsNode? = when (v) {
            is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode, text)
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var node = find(view)!!
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun aNewMembersDashboardOpensWithTheWelcomeOverlayUntilSkipped() {
        val home = dashboard()
        until { screens.any { it is WelcomeOverlayFragment } }
        val overlay = screens.single { it is WelcomeOverlayFragment } as WelcomeOverlayFragment
        until { texts(overlay.view).contains(home.getString(R.string.welcome_overlay_skip_button_text)) }

        tap(overlay.requireView(), home.getString(R.string.welcome_overlay_skip_button_text))
        until { screens.none { it is WelcomeOverlayFragment } }
        assertTrue(screens.none { it is WelcomeOverlayFragment })
    }

    @Test
    fun theShopOpensFromItsDashboardTile() {
        // The shop's flag is on in the stand-in's flag data, so the dashboard holds its tile.
        val home = dashboard()
        val tile = home.getString(R.string.over_the_counter_home_tile_title)
        until { texts(home.view).contains(tile) }
        tap(home.requireView(), tile)
        until { screens.lastOrNull() is SelbeToHomeFragment }
        assertTrue(screens.toString(), screens.last() is SelbeToHomeFragment)
    }

    @Test
    fun covidTestKitsOrderedFromTheDashboardGoIntoTheStandInsCartAndItsReview() {
        val home = dashboard()
        val tile = home.getString(R.string.home_covid_test_kit_tile_title)
        until { texts(home.view).contains(tile) }
        tap(home.requireView(), tile)
        // The stand-in has kits for the members: the attestation, then the kits screen.
        until { screens.any { it is CovidTestKitsAcknowledgementFragment && it.view != null } }
        screens.single { it is CovidTestKitsAcknowledgementFragment }.requireView().findViewById<View>(R.id.buttonPrimary)!!.performClick()
        until { (screens.lastOrNull { it is CovidTestKitsFragment }?.view?.findViewById<ViewGroup>(R.id.recyclerViewCovidTestKits)?.childCount ?: 0) > 0 }
        val kits = screens.last { it is CovidTestKitsFragment }.requireView().findViewById<ViewGroup>(R.id.recyclerViewCovidTestKits)!!

        kits.getChildAt(0).findViewById<View>(R.id.buttonAddCovidTestKitsToCart)!!.performClick()
        until { standIn.cart().toString().contains("00001134441") }
        val kit = (0 until standIn.cart().length()).map { standIn.cart().getJSONObject(it) }
            .single { it.optJSONObject("newRx")?.optString("ndc") == "00001134441" }.getJSONObject("newRx")
        assertEquals("01", kit.getString("personNumber"))
        assertEquals(8, kit.getInt("covidTestKitQuantity"))

        // Back from the kits: the dashboard, with no attestation shown over it again.
        main.onBackPressedDispatcher.onBackPressed()
        until { (screens.lastOrNull() as? HomeFragment)?.isResumed == true }
        until(2_000) { screens.any { it is CovidTestKitsAcknowledgementFragment } }
        assertTrue(screens.toString(), screens.none { it is CovidTestKitsAcknowledgementFragment })

        // The cart button opens the cart review, whose row shows the kits with their quantity.
        main.findViewById<View>(R.id.buttonCart)!!.performClick()
        val quantity = home.getString(R.string.cart_review_covid_test_kits_quantity, "8")
        until { quantity in texts(screens.lastOrNull { it is CartReviewFragment }?.view) }
        assertTrue(quantity in texts(screens.last { it is CartReviewFragment }.view))
    }

    /** The kits' attestation closed with the device's back, then the orders tile: the orders list, with no attestation over it. */
    @Test
    fun theKitsAttestationClosedWithBackIsNotShownAgainOverTheOrders() {
        val home = dashboard()
        until { texts(home.view).contains(home.getString(R.string.home_covid_test_kit_tile_title)) }
        tap(home.requireView(), home.getString(R.string.home_covid_test_kit_tile_title))
        until { screens.any { it is CovidTestKitsAcknowledgementFragment && it.isResumed } }
        (screens.single { it is CovidTestKitsAcknowledgementFragment } as DialogFragment).dialog!!.onBackPressed()
        until { screens.none { it is CovidTestKitsAcknowledgementFragment } }

        tap(home.requireView(), home.getString(R.string.home_orders_tile_title))
        until { screens.lastOrNull() is OrderListFragment }
        until(2_000) { screens.any { it is CovidTestKitsAcknowledgementFragment } }
        assertTrue(screens.toString(), screens.last() is OrderListFragment && screens.none { it is CovidTestKitsAcknowledgementFragment })
    }

    @Test
    fun theEmergencyMessageThePharmacyPostsShowsOnTheDashboard() {
        standIn.publishEmergencyMessage("Our pharmacy is closed today for a storm.", "storm-1")
        val home = dashboard()
        val text = { home.view?.findViewById<TextView>(R.id.textEmergencyMessage)?.text?.toString() }
        until { text() != null }
        assertEquals("Our pharmacy is closed today for a storm.", text())
    }

    /**
     * A member whose plan has a cobrand logo: the dashboard stays up while the logo reports its height, and the cart
     * button is lifted by that height so it sits above the logo.
     */
    @Test
    fun aPlansCobrandLogoLiftsTheCartButtonOverIt() {
        standIn.profile().put("coBrandUrl", "http://127.0.0.1:${StandInProgram.standIn.port()}/cobrand")
        try {
            val home = dashboard()
            val cart = main.findViewById<View>(R.id.buttonCart)!!
            var highest = 0
            until(3_000) {
                highest = maxOf(highest, (cart.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
                false
            }
            assertTrue(screens.toString(), home.isAdded && home.view != null)
            assertEquals(home.resources.displayMetrics.density.toInt(), highest)
        } finally {
            standIn.profile().put("coBrandUrl", standin.backend.JsonObj.NULL)
        }
    }

    @Test
    fun backOnThePaperlessScreenOpenedFromTheDashboardReturnsToTheDashboard() {
        val home = dashboard()
        val card = home.getString(R.string.home_go_paperless_tile_title)
        until { texts(home.view).contains(card) }
        tap(home.requireView(), card)
        until { (screens.lastOrNull() as? CommunicationPreferencesPaperlessDocumentsFragment)?.isResumed == true }
        // Its app bar shows the back arrow, not the drawer's menu.
        assertEquals(home.getString(R.string.navigation_accessibility_back_icon), main.findViewById<View>(R.id.iconMenu)!!.contentDescription)

        main.onBackPressedDispatcher.onBackPressed()
        until { (screens.lastOrNull() as? HomeFragment)?.isResumed == true }
        assertTrue(screens.toString(), screens.last() is HomeFragment)
    }

    @Test
    fun theBalanceBilledShowsInThePayABillTileIsPaidFromItAndCloseReturnsToTheDashboard() {
        standIn.bill(BigDecimal("42.50"))
        val home = dashboard()
        // The bill on top of what the member owed.
        val due = standIn.accountBalance().getBigDecimal("accountBalance")
        val owed = home.getString(R.string.home_payment_tile_sub_title, CurrencyFormatter(home.resources, Locale.US).format(due))
        until { texts(home.view).contains(owed) }
        tap(home.requireView(), home.getString(R.string.home_payment_tile_title))

        // The amount screen: the full balance is chosen; Next, then Pay on the review.
        val amount = { screens.lastOrNull() as? ChoosePaymentAmountFragment }
        until { amount()?.view != null && amount()!!.binding.textPaymentMethodFullAmount.text.contains(due.toPlainString()) }
        amount()!!.binding.buttonNext.performClick()
        until { (screens.lastOrNull() as? ReviewPaymentFragment)?.isResumed == true }
        (screens.last() as ReviewPaymentFragment).binding.buttonPayBill.performClick()

        until { (screens.lastOrNull() as? PaymentConfirmationDialogFragment)?.isResumed == true }
        assertEquals(0, BigDecimal.ZERO.compareTo(standIn.accountBalance().getBigDecimal("accountBalance")))

        // Close: back on the dashboard, with no review of the paid bill left behind it, and the paid bill's tile gone.
        screens.last().requireView().findViewById<View>(R.id.buttonPrimary)!!.performClick()
        val shown = { (screens.lastOrNull() as? HomeFragment)?.takeIf { it.isResumed } }
        until { shown() != null && !texts(shown()!!.view).contains(owed) }
        assertTrue(screens.toString(), shown() != null)
        assertTrue(AppHost.navHost(main).navController.currentBackStack.value.none { it.destination.id == R.id.reviewPaymentFragment })
        assertFalse(texts(shown()!!.view).contains(owed))
    }

    /**
     * Back from the payment review to the amount screen, then Next: no loading dialog is left over the review. (The
     * Medicare payment plan flag is on in the stand-in's data: the amount screen shows its loading while it looks up the
     * plan enrollment, which it has at once when shown again.)
     */
    @Test
    fun backFromThePaymentReviewThenNextLeavesNoLoadingDialogOverTheReview() {
        standIn.bill(BigDecimal("42.50"))
        val home = dashboard()
        until { texts(home.view).contains(home.getString(R.string.home_payment_tile_title)) }
        tap(home.requireView(), home.getString(R.string.home_payment_tile_title))
        val amount = { screens.lastOrNull() as? ChoosePaymentAmountFragment }
        val review = { (screens.lastOrNull() as? ReviewPaymentFragment)?.takeIf { it.isResumed } }
        until { amount()?.view != null && amount()!!.binding.textPaymentMethodFullAmount.text.contains(standIn.accountBalance().getBigDecimal("accountBalance").toPlainString()) }
        amount()!!.binding.buttonNext.performClick()
        until { review() != null }

        main.onBackPressedDispatcher.onBackPressed()
        until { amount()?.isResumed == true }
        until(1_000) { false }
        amount()!!.binding.buttonNext.performClick()
        val loading = { main.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>() }
        until { review() != null && loading().isEmpty() }
        assertTrue(screens.toString(), review() != null)
        assertEquals(emptyList<LoadingDialogFragment>(), loading())
    }

    /** The dashboard rotated: the cart button of the screen that is gone no longer follows the cart, the new one does. */
    @Test
    fun afterARotationOnlyTheNewCartButtonFollowsTheCart() {
        dashboard()
        val gone = main.navDestinationListener
        main = AppHost.mainController.recreate().get()
        until(2_000) { false }
        val following = main.lifecycleHelper.getCartItemsNotifier().observers.getLiveValues()
        assertTrue(following.contains(main.navDestinationListener))
        assertFalse(following.contains(gone))
    }
}
