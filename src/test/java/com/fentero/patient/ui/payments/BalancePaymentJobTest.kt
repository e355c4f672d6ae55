/*
 * Drives the balance payment flow through the running app's real screens against StandInProgram's
 * backend state, and checks the amount paid by reading that state's account balance once the
 * confirmation appears. reviewScreen seeds a 42.50 balance, starts the main activity, signs in,
 * makes the app load its own balance and payment methods, then opens the review screen through the
 * navigator; the tests tap pay and wait for the confirmation or the declined dialog.
 * StandInProgram is started once for the class rather than per test, so each test seeds the
 * balance it expects and the declining test puts back the card it removes.
 */
package com.fentero.patient.ui.payments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import account.balance.AccountBalanceViewModel
import app.cart.StandInProgram
import app.core.error.Outcome
import app.injection.AppComponent2
import app.payment.savingscards.PaymentMethodRepository
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.patient.ui.settings.AccountSettingsFragment
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The member's balance on the payment review screen, paid through the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class BalancePaymentJobTest {

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInProgram.start()
        @JvmStatic @AfterClass fun stop() = StandInProgram.stop()
    }

    private lateinit var main: ExpressScriptsActivity

    /**
     * Pumps StandInProgram for up to millis until the last fragment in the nav host is a resumed
     * T, then returns that last fragment; if another fragment is on top when the pump returns, the
     * final cast throws.
     */
    private inline fun <reified T : Fragment> top(millis: Long = 5_000): T {
        // The lambda rereads the fragment list on each check, since fragments are added while
        // pumping.
        val fragments = { AppHost.navHost(main).childFragmentManager.fragments }
        StandInProgram.pump(millis) { (fragments().lastOrNull() as? T)?.isResumed == true }
        return fragments().last() as T
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order, so
     * assertions can look for text without knowing view ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The member owes 42.50: signed in, the program's balance and payment methods loaded, the review screen shown. */
    private fun reviewScreen(): ReviewPaymentFragment {
        // Both the balance and the required payment are set to 42.50, so paying the full amount
        // should bring the balance to zero.
        StandInProgram.standIn.state().accountBalance().put("accountBalance", BigDecimal("42.50")).put("requiredPaymentAmount", BigDecimal("42.50"))
        main = AppHost.startMainActivity()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        StandInProgram.signIn(app)
        // The cast to AppComponentImpl exposes the providers the app itself uses, so the loads
        // below go through the app's own objects.
        val component = app.appComponent as AppComponent2.AppComponentImpl

        // The program's own loads of the balance and the member's payment methods.
        (component.benefitsProvider.get() as AccountBalanceViewModel).forceReload()
        val balances = component.accountBalanceCacheProvider.get() as AccountBalanceCache
        // Waits until the cache holds a result; the next line assumes it is an Outcome.Value
        // holding an AccountBalance and throws otherwise.
        StandInProgram.idleUntil { balances.getOrNull() != null }
        val balance = ((balances.getOrNull() as Outcome.Value<*>).value as AccountBalance).accountBalance
        // BoundedWait.value hands its callback to loadPaymentMethods and returns what it receives;
        // the !! fails setup with a NullPointerException when that is null.
        val methods = BoundedWait.value<PaymentMethods> { (component.paymentMethodRepositoryProvider.get() as PaymentMethodRepository).loadPaymentMethods(it) }!!

        // The navigator's payment flow, paying the whole balance.
        StandInProgram.show(main, AccountSettingsFragment()).navigator.navigateToPaymentFlow(balance, balance, methods, null)
        // The type parameter of top is inferred from the return type, so this waits up to the
        // default 5 000 ms for a resumed ReviewPaymentFragment.
        return top()
    }

    /**
     * Reads the balance from StandInProgram's state, so the assertions check what the backend
     * recorded rather than what a screen shows.
     */
    private fun owed() = StandInProgram.standIn.state().accountBalance().getBigDecimal("accountBalance")

    @Test
    fun `the member's balance shown on the review screen is paid with the default card`() {
        val review = reviewScreen()
        // The message argument prints the actual text when the check fails.
        assertTrue(review.binding.textCurrentBalanceAmount.text.toString(), review.binding.textCurrentBalanceAmount.text.contains("42.50"))
        review.binding.buttonPayBill.performClick()

        val confirmation = top<PaymentConfirmationDialogFragment>(10_000)
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 0.00 would not equal ZERO.
        assertEquals(0, BigDecimal.ZERO.compareTo(owed()))
        assertTrue(texts(confirmation.requireView()).toString(), texts(confirmation.requireView()).any { it.contains("RCPT-") })
    }

    @Test
    fun `an other amount chosen on the amount screen is the amount paid`() {
        // This test seeds and signs in by itself rather than through reviewScreen, because it
        // enters the flow at the amount screen.
        StandInProgram.standIn.state().accountBalance().put("accountBalance", BigDecimal("42.50")).put("requiredPaymentAmount", BigDecimal("42.50"))
        main = AppHost.startMainActivity()
        StandInProgram.signIn(RuntimeEnvironment.getApplication() as MyApplication)
        // show waits up to 5 000 ms until the amount screen's view exists and its full-amount text
        // shows the seeded 42.50.
        val amount = StandInProgram.show(main, ChoosePaymentAmountFragment().apply { arguments = bundleOf("isLaunchedFromHome" to true) }, 5_000) {
            it.view != null && it.binding.textPaymentMethodFullAmount.text.contains("42.50")
        }
        // Choosing the partial option and typing 20 pays 20 of 42.50, leaving the 22.50 checked
        // below.
        amount.binding.layoutPartialAmount.performClick()
        amount.binding.textPaymentMethodPartialAmount.setText("20")
        amount.binding.buttonNext.performClick()

        top<ReviewPaymentFragment>(10_000).binding.buttonPayBill.performClick()
        top<PaymentConfirmationDialogFragment>(10_000)
        assertEquals(0, BigDecimal("22.50").compareTo(owed()))
    }

    @Test
    fun `a payment the stand-in declines shows the declined dialog and the balance stays`() {
        val review = reviewScreen()
        // The card shown was removed from the account meanwhile, so the stand-in declines the payment.
        val cards = StandInProgram.standIn.state().paymentMethods().getJSONArray("paymentMethods")
        // JSONArray.remove returns the removed card so the finally block can append it back; put
        // adds it at the end of the array, not at index 0.
        val card = cards.remove(0)
        try {
            review.binding.buttonPayBill.performClick()
            val declined = top<AlertDialogFragment>(10_000)
            // The dialog's title identifies the declined case.
            assertEquals(review.getString(R.string.review_payment_declined_title), declined.getTitleArgument())
            // After the decline the balance is still the seeded 42.50.
            assertEquals(0, BigDecimal("42.50").compareTo(owed()))
        } finally {
            cards.put(card)
        }
    }
}
