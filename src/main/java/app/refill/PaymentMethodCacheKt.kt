package app.refill

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.savingscards.DraveRio

/**
 * This function updates the cached [PaymentMethodsCacheData] using the provided [paymentMethod]:
 * - the list of [PaymentMethod.id] will be updated, replacing the [PaymentMethod] with new values
 * - the modes of other type of list ([PaymentMethod.mode]) will be updated
 * - the selected payment method [PaymentMethodsCacheData.selectedPaymentMethodId] will be updated with the [PaymentMethod.id] passed
 *
 * @param paymentMethod The payment method to insert
 */
fun Cache<PaymentMethodsCacheData>.addPaymentMethod(paymentMethod: PaymentMethod) {
    set(
        get().copy(
            paymentMethods = get()
                .paymentMethods
                .updatePaymentModes(paymentMethod)
                .replacePaymentMethod(paymentMethod),
            selectedPaymentMethodId = paymentMethod.id,
            tempSelectedPaymentMethodId = paymentMethod.id,
        )
    )
}

/**
 * Both selected and last-selected ids become null if this method was selected; otherwise both take
 * the current selected id.
 */
fun Cache<PaymentMethodsCacheData>.removePaymentMethod(paymentMethod: PaymentMethod) {
    val selectedPaymentMethodId =
        if (paymentMethod.id == get().selectedPaymentMethodId) {
            null
        } else {
            get().selectedPaymentMethodId
        }
    val newList = get()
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
        get().copy(
            paymentMethods = newList,
            selectedPaymentMethodId = selectedPaymentMethodId,
            tempSelectedPaymentMethodId = selectedPaymentMethodId,
        )
    )
}

/**
 * Unlike addPaymentMethod, nothing is appended, so a method whose id is not in the list gets
 * selected without being stored.
 */
fun Cache<PaymentMethodsCacheData>.setSelectedPaymentMethod(paymentMethod: PaymentMethod) {
    set(
        get().copy(
            paymentMethods = get()
                .paymentMethods
                .updatePaymentModes(paymentMethod),
            selectedPaymentMethodId = paymentMethod.id,
            tempSelectedPaymentMethodId = paymentMethod.id,
        )
    )
}

/**
 * Only the savings cards change; payment methods and selection ids stay as cached.
 */
fun Cache<PaymentMethodsCacheData>.setSavingsCards(
    savingsCards: List<DraveRio>
) {
    set(
        get().copy(savingsCards = savingsCards)
    )
}
