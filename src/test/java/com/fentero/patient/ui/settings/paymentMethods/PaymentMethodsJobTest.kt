package com.fentero.patient.ui.settings.paymentMethods

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.StandInProgram
import app.injection.AppComponent2
import app.prefs.PersistenceManager
import app.ui.binding.PaymentMethodItemBinding
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment
import com.fentero.patient.ui.refill.UpdateCheckingAccountFragment
import com.fentero.patient.ui.refill.UpdateCreditCardFragment
import com.fentero.patient.ui.settings.AccountSettingsFragment
import com.weltenia.medcopharmacy.R
import java.time.YearMonth
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.JsonObj

/** Saved cards, from the settings screen's "Manage payment options" through the card screen to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class PaymentMethodsJobTest {

    companion object {
        // The saved methods alone: the payment plan's row (its flag) stays off the list.
        @JvmStatic @BeforeClass fun start() {
            StandInProgram.start()
            StandInProgram.standIn.state().setFeatureFlag("mobile-esi-patient-show-m-3-p-hub", false)
        }
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    private lateinit var main: ExpressScriptsActivity

    /** The nav host's top screen once it is a resumed [T] (at most [millis] of wall time). */
    private inline fun <reified T : Fragment> top(millis: Long = 5_000): T {
        val fragments = { AppHost.navHost(main).childFragmentManager.fragments }
        StandInProgram.pump(millis) { (fragments().lastOrNull() as? T)?.isResumed == true }
        return fragments().last() as T
    }

    private fun stored(): List<JsonObj> = StandInProgram.standIn.state().paymentMethods().getJSONArray("paymentMethods")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list's row showing [text], once the list holds it. */
    private fun ChoosePaymentMethodFragment.row(text: String): View {
        val list = requireView().findViewById<RecyclerView>(R.id.listPaymentMethods)!!
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        StandInProgram.pump(3_000) { rows().any { row -> texts(row).any { it.contains(text) } } }
        return rows().first { row -> texts(row).any { it.contains(text) } }
    }

    /** The Compose nodes of every window, the top one's first (a dropdown's menu, a dialog, then the screen). */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return windows.reversed().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.shows(text: String) = text in config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps the Compose control showing [text]. */
    private fun tap(text: String) {
        StandInProgram.pump(5_000) { nodes().any { it.shows(text) } }
        var node: SemanticsNode? = nodes().first { it.shows(text) }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StandInProgram.pump(500)
    }

    /** Types [value] into the Compose text field labelled [label]. */
    private fun type(label: String, value: String) {
        nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && (n.shows(label) || n.children.any { it.shows(label) }) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        StandInProgram.pump(200)
    }

    /** On the savings card's form: its group number, both attestations switched on, then Save. */
    private fun UpdateDraveRioFragment.save(group: String) {
        type(getString(R.string.savings_card_group_grp_label), group)
        tap(getString(R.string.savings_card_i_certify_that_switch_text))
        tap(getString(R.string.savings_card_group_gpr_and_id_match_switch_text))
        tap(getString(R.string.common_save))
    }

    /** Signed in ([before] given the session's token), settings, then "Manage payment options": the member's payment methods listed. */
    private fun paymentMethods(before: (String) -> Unit = {}): ChoosePaymentMethodFragment {
        main = AppHost.startMainActivity()
        before(StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication))
        StandInProgram.show(main, AccountSettingsFragment()).binding.textManagePaymentOptions.performClick()
        return top()
    }

    @Test
    fun `a card added on its screen is tokenized, stored and listed`() {
        val methods = paymentMethods()
        methods.row(methods.getString(R.string.payment_method_add_credit_card)).performClick()

        val card = top<UpdateCreditCardFragment>()
        card.binding.editTextCardNumber.setText("5555555555554444")
        // The month the member picks in the expiry picker, as the picker hands it to the screen.
        card.presenter.onExpirationChanged(YearMonth.now().plusYears(3))
        card.binding.authorizationLimitSpinner.run { setSelection(1); closeSelectMode() }
        card.binding.buttonSave.performClick()

        StandInProgram.pump(10_000) { stored().any { it.optJSONObject("creditCard")?.optString("accountLast4Digits") == "4444" } }
        val added = stored().single { it.optJSONObject("creditCard")?.optString("accountLast4Digits") == "4444" }
        assertEquals("MASTERCARD", added.getJSONObject("creditCard").getString("type"))
        // Back on the list, the new card is among the payment methods.
        top<ChoosePaymentMethodFragment>().row("4444")
    }

    /** The payment plan's flag on, from the app's local flag store: its debug preference file, which holds the debug switch. */
    private fun planFlagOn() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val flags = (app.appComponent as AppComponent2.AppComponentImpl).sharedPreferencesProvider.get() as PersistenceManager
        flags.putBoolean("PREFERENCE_FILE_DEBUG", "KEY_DEBUG_ENABLED", true)
        flags.putBoolean("PREFERENCE_FILE_DEBUG", "mobile-esi-patient-show-m-3-p-hub", true)
    }

    @Test
    fun `with the payment plan flag on, the payment methods are listed with no spinner left and the card form opens uncovered`() {
        planFlagOn()
        val methods = paymentMethods()
        val list = methods.requireView().findViewById<RecyclerView>(R.id.listPaymentMethods)!!
        val spinners = { (0 until list.childCount).count { list.getChildAt(it) is ProgressBar } +
            main.supportFragmentManager.fragments.count { it is LoadingDialogFragment } }
        // The member's payment methods listed, and the loading the plan's enrollment started is over.
        val add = methods.getString(R.string.payment_method_add_credit_card)
        StandInProgram.pump(10_000) { texts(list).contains(add) && spinners() == 0 }
        assertEquals(0, spinners())
        stored().map { (it.optJSONObject("creditCard") ?: it.getJSONObject("eCheck")).getString("accountLast4Digits") }
            .forEach { last4 -> assertTrue(texts(list).toString(), texts(list).any { it.contains(last4) }) }

        // The card form opens with nothing over it.
        methods.row(add).performClick()
        top<UpdateCreditCardFragment>()
        StandInProgram.pump(1_000)
        assertEquals(0, spinners())
    }

    @Test
    fun `a member in the payment plan opens the plan's site from its row, signed on by the plan's key`() {
        planFlagOn()
        // The member opted in on the plan's site (its election page) and came back to the app, then opens the list.
        val methods = paymentMethods { token ->
            StandInProgram.post("/api/patient/v1/auth/paytientSso", JSONObject()
                .put("m3pPlanId", "M3P-2026-0417").put("clientDelegation", "FULL").put("landingPage", "Election"), token)
            AppHost.mainController.pause().resume()
        }
        // The plan's row is the list's last, below the screen once the class's other tests have added their methods.
        val plan = methods.getString(R.string.medicare_plan_link_medicare_prescription_payment_plan)
        val list = methods.requireView().findViewById<RecyclerView>(R.id.listPaymentMethods)!!
        StandInProgram.pump(5_000) { list.scrollToPosition(list.adapter!!.itemCount - 1); texts(list).contains(plan) }
        // Tapped once the list has settled, as a user sees it (its rows laid out).
        StandInProgram.pump(5_000) { !list.isLayoutRequested }
        methods.row(plan).performClick()
        StandInProgram.pump(10_000) { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(shadowOf(main).nextStartedActivity?.data.toString().matches(Regex(".*/api/patient/v1/m3p-\\d+")))
        // Nothing left loading over the list behind the plan's site.
        StandInProgram.pump(1_000)
        assertEquals(0, main.supportFragmentManager.fragments.count { it is LoadingDialogFragment })
    }

    @Test
    fun `the method chosen in the list is marked beside its name, not over it`() {
        val methods = paymentMethods()
        val last4 = stored().first().let { it.optJSONObject("creditCard") ?: it.getJSONObject("eCheck") }.getString("accountLast4Digits")
        methods.row(last4).performClick()
        StandInProgram.pump(1_000)
        val row = methods.row(last4)
        val mark = row.findViewById<View>(R.id.imageSelected)!!
        assertTrue(mark.isShown)
        assertTrue(row.findViewById<View>(R.id.textPaymentMethod)!!.left >= mark.right)
    }

    @Test
    fun `a member eligible for a savings card is offered one among the payment methods`() {
        // Eligible on the savings-card API: a member takes a drug on its list and holds no card for it.
        val methods = paymentMethods()
        methods.row(methods.getString(R.string.payment_method_savings_card_display))
        methods.row(methods.getString(R.string.payment_method_add_savings_card))
    }

    @Test
    fun `a savings card added, edited and deleted on its screen changes the list each time`() {
        val methods = paymentMethods()
        methods.row(methods.getString(R.string.payment_method_add_savings_card)).performClick()

        // The drug and the member from their dropdowns, the card's numbers, then Save: back on the list, the card is there.
        val add = top<UpdateDraveRioFragment>()
        // The form loads the drug list as it opens.
        StandInProgram.pump(2_000)
        tap(add.getString(R.string.dropdown_description, add.getString(R.string.common_select)))
        tap("Lantus")
        tap(add.getString(R.string.dropdown_description, add.getString(R.string.common_select)))
        tap("Dana Rivers (1980)")
        type(add.getString(R.string.savings_card_bin_label), "610020")
        type(add.getString(R.string.savings_card_pcn_label), "AB12")
        type(add.getString(R.string.savings_card_id_label), "MFR123")
        add.save("GRP1")
        top<ChoosePaymentMethodFragment>().row("Lantus").performClick()

        // Edited: the list tells which card was updated, and whose.
        top<UpdateDraveRioFragment>().save("GRP2")
        top<ChoosePaymentMethodFragment>().let { it.row(it.getString(R.string.savings_card_updated_message, "Lantus", "Dana (1980)")) }

        // Deleted from the form's app bar (the card's row, not the notice): the list no longer holds it.
        var list = top<ChoosePaymentMethodFragment>().requireView().findViewById<RecyclerView>(R.id.listPaymentMethods)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Lantus") }.performClick()
        val edit = top<UpdateDraveRioFragment>()
        main.findViewById<View>(R.id.iconToolbar)!!.performClick()
        tap(edit.getString(R.string.common_delete))
        list = top<ChoosePaymentMethodFragment>().requireView().findViewById<RecyclerView>(R.id.listPaymentMethods)!!
        StandInProgram.pump(3_000) { texts(list).none { it.contains("Lantus") } }
        assertTrue(texts(list).toString(), texts(list).none { it.contains("Lantus") })
    }

    @Test
    fun `a checking account added on its screen is stored and listed`() {
        val methods = paymentMethods()
        methods.row(methods.getString(R.string.payment_method_add_checking_account)).performClick()

        val account = top<UpdateCheckingAccountFragment>()
        account.binding.editTextNameOnAccount.setText("Dana Rivers")
        account.binding.editTextRoutingNumber.setText("011000015")
        account.binding.editTextBankAccountNumber.setText("000123456789")
        account.binding.spinnerAuthorizationLimit.run { setSelection(1); closeSelectMode() }
        account.binding.switchTerms.isChecked = true
        account.binding.buttonSave.performClick()

        StandInProgram.pump(10_000) { stored().any { it.optJSONObject("eCheck")?.optString("accountLast4Digits") == "6789" } }
        assertTrue(stored().toString(), stored().any { it.optJSONObject("eCheck")?.optString("accountLast4Digits") == "6789" })
        // Back on the list, the new checking account is among the payment methods.
        top<ChoosePaymentMethodFragment>().row("6789")
    }

    @Test
    fun `a checking account's limit changed on its screen is saved`() {
        val methods = StandInProgram.standIn.state().paymentMethods().getJSONArray("paymentMethods")
        methods.put(JsonObj().put("id", "pm-ck").put("mode", "STANDARD").put("authorizationLimit", 100)
            .put("creditCard", JsonObj.NULL).put("eCheck", JsonObj().put("accountLast4Digits", "1111")))
        try {
            PaymentMethodItemBinding.bind(paymentMethods().row("1111")).imageEdit.performClick()

            // Its screen: only the limit and the mode change for an account on file.
            val account = top<UpdateCheckingAccountFragment>()
            account.binding.spinnerAuthorizationLimit.run { setSelection(2); closeSelectMode() }
            account.binding.buttonSave.performClick()

            val limit = { stored().single { it.getString("id") == "pm-ck" }.getBigDecimal("authorizationLimit").toInt() }
            StandInProgram.pump(10_000) { limit() == 150 }
            assertEquals(150, limit())
        } finally {
            // The member's checking accounts are limited: the others' add row stays offered.
            methods.remove(stored().indexOfFirst { it.getString("id") == "pm-ck" })
        }
    }

    @Test
    fun `a routing number that fails its check shows the routing number error and nothing is sent`() {
        val methods = paymentMethods()
        val before = stored().size
        methods.row(methods.getString(R.string.payment_method_add_checking_account)).performClick()

        val account = top<UpdateCheckingAccountFragment>()
        account.binding.editTextNameOnAccount.setText("Dana Rivers")
        account.binding.editTextRoutingNumber.setText("011000016")
        account.binding.editTextBankAccountNumber.setText("000123456789")
        account.binding.spinnerAuthorizationLimit.run { setSelection(1); closeSelectMode() }
        account.binding.switchTerms.isChecked = true
        account.binding.buttonSave.performClick()
        StandInProgram.pump(1_000)

        assertEquals(account.getString(R.string.update_checking_account_routing_number_error), account.binding.layoutRoutingNumber.error?.toString())
        assertEquals(before, stored().size)
    }

    @Test
    fun `a card number that fails its check shows the card number error and nothing is sent`() {
        val methods = paymentMethods()
        val before = stored().size
        methods.row(methods.getString(R.string.payment_method_add_credit_card)).performClick()

        val card = top<UpdateCreditCardFragment>()
        card.binding.editTextCardNumber.setText("5555555555554445")
        card.presenter.onExpirationChanged(YearMonth.now().plusYears(3))
        card.binding.authorizationLimitSpinner.run { setSelection(1); closeSelectMode() }
        card.binding.buttonSave.performClick()
        StandInProgram.pump(1_000)

        assertEquals(card.getString(R.string.add_credit_card_number_error), card.binding.layoutCardNumber.error?.toString())
        assertEquals(before, stored().size)
    }

    @Test
    fun `a card deleted on its screen leaves the member's payment methods and the screen closes`() {
        PaymentMethodItemBinding.bind(paymentMethods().row("4242")).imageEdit.performClick()
        top<UpdateCreditCardFragment>()

        // The app bar's delete icon, then Delete in the confirmation.
        main.findViewById<View>(R.id.iconToolbar)!!.performClick()
        top<AlertDialogFragment>().dismissWithPositive()

        StandInProgram.pump(10_000) { stored().none { it.getString("id") == "pm-1" } }
        assertTrue(stored().none { it.getString("id") == "pm-1" })
        // The card's screen closes: the member is back on the payment methods.
        assertTrue(top<ChoosePaymentMethodFragment>().isResumed)
    }
}
