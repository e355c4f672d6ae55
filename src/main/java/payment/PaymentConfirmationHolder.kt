/*
 * Plain PaymentConfirmationSource carrying an amount and an optional confirmation string.
 */
package payment

import java.math.BigDecimal

class PaymentConfirmationHolder(
    override val amountPaid: BigDecimal,
    override val paymentConfirmation: String?
) : PaymentConfirmationSource
