package app.refill

import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode

/**
 * Helper function to update one [PaymentMethod] in the list, this will return a new instance of the list.
 * The Payment method to replace should have the same [PaymentMethod.id].
 *
 * @param paymentMethod The new payment method to add to the list.
 * @return The new list of Payment method.
 */
fun List<PaymentMethod>.replacePaymentMethod(paymentMethod: PaymentMethod): MutableList<PaymentMethod> =
    this
        .filterNot { it.id == paymentMethod.id }
        .toMutableList()
        .apply { add(paymentMethod) }

/**
 * Entries with the same id are replaced and nothing is added. An AUTOPAY method turns every other
 * entry to STANDARD, so only its id keeps AUTOPAY.
 */
fun List<PaymentMethod>.updatePaymentModes(paymentMethod: PaymentMethod): MutableList<PaymentMethod> {
    return this.map { method ->
        when {
            method.id == paymentMethod.id -> paymentMethod
            paymentMethod.mode == PaymentMode.AUTOPAY -> method.copy(mode = PaymentMode.STANDARD)
            else -> method
        }
    }.toMutableList()
}
