package payment

import java.math.BigDecimal

/**
 * The paid amount and the confirmation number the payment confirmation screen shows.
 */
interface PaymentConfirmationSource {
    val amountPaid: BigDecimal
    val paymentConfirmation: String?
}
