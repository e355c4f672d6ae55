package app.refill

import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartItemDetails

/**
 * Find a [Prescription] equivalent of this [CartItemDetails]
 * using the [CartItemDetails.rxNumber]
 *
 * @param prescriptions The list of prescriptions where search for the related Prescription
 * @return The associated [Prescription] or null if the [Prescription]
 * could not be found.
 */

fun CartItemDetails.findPrescriptionForDetails(
    prescriptions: List<Prescription>
): Prescription? {
    // A null rxNumber searches for the empty string, matching only prescriptions whose rxNumber is
    // empty.
    return findPrescriptionByRxNumber(rxNumber ?: "", prescriptions)
}

/**
 * Find a [Prescription] equivalent of this [CartItem]
 * using the [CartItem.rxNumber]
 *
 * @param prescriptions The list of prescriptions where search for the related Prescription
 * @return The associated [Prescription] or null if the [Prescription]
 * could not be found.
 */

fun CartItem.findPrescriptionForItem(
    prescriptions: List<Prescription>
): Prescription? {
    return findPrescriptionByRxNumber(rxNumber ?: "", prescriptions)
}

private fun findPrescriptionByRxNumber(rxNumber: String, prescriptions: List<Prescription>): Prescription? {

    // A single match is returned directly; among several matches the mail prescription is preferred
    val exactPrescription = prescriptions.singleOrNull { it.rxNumber == rxNumber }
    if (exactPrescription != null) {
        return exactPrescription
    }
    // Reached with zero or several matches; with several, the first transfer-to-mail match wins,
    // or null if none is transfer-to-mail.
    val matchedList = prescriptions.filter { it.rxNumber == rxNumber }
    return when {
        matchedList.isEmpty() -> null
        // nothing matched
        matchedList.size == 1 -> matchedList[0]
        else -> matchedList.find { it.isTransferToMail }
    }
}

/**
 * Find a [CartItem] equivalent of this [Prescription]
 * using the [Prescription.rxNumber]
 *
 * @param rx The prescription
 * @return The associated [CartItem] or null if the [CartItem]
 * could not be found.
 */
fun List<CartItem>.findCartItemForPrescription(rx: Prescription): CartItem? {
    if (isEmpty()) {
        return null
    }
    // Either branch returns the first cart item with a matching rxNumber, or null when none
    // matches.
    return if (rx.isTransferToMail) {
        val matchedList = filter { it.rxNumber == rx.rxNumber }
        when {
            matchedList.isEmpty() -> null
            matchedList.size == 1 -> matchedList[0]
            else -> matchedList[0]
        }
    } else {
        find { it.rxNumber == rx.rxNumber }
    }

}
