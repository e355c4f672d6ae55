/*
 * Builds the contact-us view state from the ID card by formatting each of its four phone numbers
 * with PhoneNumberFormatter.
 */
package app.digitalid.contactus

import app.idcard.IdCardData
import store.Reducer
import app.phone.PhoneNumberFormatter

internal data class DigitalIdContactUsReducer(
    private val idCardData: IdCardData,
) : Reducer<DigitalIdContactUsViewState>() {

    override fun reduce(oldState: DigitalIdContactUsViewState): DigitalIdContactUsViewState {
        // When the card or one of its numbers is null, that field becomes null and overwrites any
        // earlier value, while consumableEvent is carried over unchanged.
        return oldState.copy(
            customerService = idCardData.idCard?.memberServicePhoneNumber?.let { PhoneNumberFormatter.formatNumber(it) },
            valvarexSpecialty = idCardData.idCard?.valvarexSpecialtyPhoneNumber?.let { PhoneNumberFormatter.formatNumber(it) },
            tdd = idCardData.idCard?.tddPhoneNumber?.let { PhoneNumberFormatter.formatNumber(it) },
            pharmacistUseOnly = idCardData.idCard?.pharmacistOnlyPhoneNumber?.let { PhoneNumberFormatter.formatNumber(it) },
        )
    }
}
