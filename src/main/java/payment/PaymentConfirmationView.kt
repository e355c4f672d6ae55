package payment

import java.math.BigDecimal

/**
 * The payment confirmation dialog as its presenter drives it.
 */
interface PaymentConfirmationView {
    fun showAmountPaid(amountPaid: BigDecimal)

    fun showAmountWithConfirmation(amountPaid: BigDecimal, confirmationNumber: String)

    fun onDone()
}
