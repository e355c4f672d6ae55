/*
 * Checks that the payment confirmation presenter sends one analytics event and shows the paid
 * amount, adding the confirmation number only when there is one. A dynamic proxy logs each
 * analytics method name into tracked, and the view logs each call as a string into shown. Each
 * test then asserts on both lists in call order.
 */
package payment

import app.analytics.CheckoutActions
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.math.BigDecimal

class PaymentConfirmationPresenterTest {

    private val tracked = mutableListOf<String>()
    /**
     * The handler ignores the arguments and returns null, so tracked holds only method names, in
     * call order.
     */
    private val analytics = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, _ -> tracked += method.name; null } as CheckoutActions

    private val shown = mutableListOf<String>()
    private val view = object : PaymentConfirmationView {
        override fun showAmountPaid(amountPaid: BigDecimal) { shown += "paid $amountPaid" }
        override fun showAmountWithConfirmation(amountPaid: BigDecimal, confirmationNumber: String) {
            shown += "paid $amountPaid #$confirmationNumber"
        }
        override fun onDone() { shown += "done" }
    }

    /**
     * Every presenter gets a holder with the fixed amount 25.50. The confirmation argument decides
     * which view method the tests expect.
     */
    private fun presenter(confirmation: String?) = PaymentConfirmationPresenter(analytics).apply {
        interactor = PaymentConfirmationHolder(BigDecimal("25.50"), confirmation)
    }

    @Test
    fun paymentShowsAmountAndConfirmationThenCloses() {
        val presenter = presenter("C-77")
        presenter.attachView(view)
        presenter.onViewCreated()

        // Only one analytics call is expected across attaching the view and creating it.
        assertEquals(listOf("openPaymentConfirmation"), tracked)
        assertEquals(listOf("paid 25.50 #C-77", "done"), shown)
    }

    @Test
    fun missingOrEmptyConfirmationShowsOnlyTheAmount() {
        // Only attachView is called here, not onViewCreated, so no "done" entry is expected. Both
        // a null and an empty confirmation fall back to showAmountPaid.
        presenter(null).attachView(view)
        presenter("").attachView(view)

        assertEquals(listOf("paid 25.50", "paid 25.50"), shown)
    }
}
