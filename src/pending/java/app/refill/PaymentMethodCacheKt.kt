package app.refill

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.refill.PaymentMethod

/**
 * This function updates the cached [PaymentMethodsCacheData] using the provided [paymentMethod]:
 * - the list of [PaymentMethod.id] will be updated, replacing the [PaymentMethod] with new values
 * - the modes of other type of list ([PaymentMethod.mode]) will be updated
 * - the selected payment method [PaymentMethodsCacheData.selectedPaymentMethodId] will be updated with the [PaymentMethod.id] passed
 *
 * @param paymentMethod The payment method to insert
 */
fun Cache.addPaymentMethod(paymentMethod: PaymentMethod) {
    set(
        get<PaymentMethodsCacheData>().copy(
            paymentMethods = get<PaymentMethodsCacheData>()
                .paymentMethods
                .updatePaymentModes(paymentMethod)
                .replacePaymentMethod(paymentMethod),
            selectedPaymentMethodId = paymentMethod.id,
            lastSelectedPaymentMethodId = paymentMethod.id,
        )
    )
}

/**
 * Both selected and last-selected ids become null if this method was selected; otherwise both take
 * the current selected id.
 */
fun Cache.removePaymentMethod(paymentMethod: PaymentMethod) {
    val selectedPaymentMethodId =
        if (paymentMethod.id == get<PaymentMethodsCacheData>().selectedPaymentMethodId) {
            null
        } else {
            get<PaymentMethodsCacheData>().selectedPaymentMethodId
        }
    val newList = get<PaymentMethodsCacheData>()
        .paymentMethods
        .toMutableList()
        .apply {
            // Only the first entry with a matching id is removed; no match leaves the list
            // unchanged.
            find { it.id == paymentMethod.id }?.let { method ->
                remove(method)
            }
        }
    set(
        get<PaymentMethodsCacheData>().copy(
            paymentMethods = newList,
            selectedPaymentMethodId = selectedPaymentMethodId,
            lastSelectedPaymentMethodId = selectedPaymentMethodId,
        )
    )
}

/**
 * Unlike addPaymentMethod, nothing is appended, so a method whose id is not in the list gets
 * selected without being stored.
 */
fun Cache.setSelectedPaymentMethod(paymentMethod: PaymentMethod) {
    set(
        get<PaymentMethodsCacheData>().copy(
            paymentMethods = get<PaymentMethodsCacheData>()
                .paymentMethods
                .updatePaymentModes(paymentMethod),
            selectedPaymentMethodId = paymentMethod.id,
            lastSelectedPaymentMethodId = paymentMethod.id,
        )
    )
}

/**
 * Only the savings cards change; payment methods and selection ids stay as cached.
 */
fun Cache.setSavingsCards(
    savingsCards: List<PaymentMethod>
) {
    set(
        get<PaymentMethodsCacheData>().copy(savingsCards = savingsCards)
    )
}
