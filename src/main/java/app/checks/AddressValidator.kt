/*
 * Decides whether an address is complete enough to accept. It picks a set of field checks by two
 * switches: whether the address is military, and whether it is a shipping or temporary type. Each
 * branch joins its checks with &&, so the first failing check ends the evaluation and later checks
 * never run. Temporary branches add a rule that the end date falls at least fourteen days after
 * the start.
 */
package app.checks

import app.common.PhoneNumberLinkifier
import com.fentero.core.data.local.order.Address

object AddressValidator {

    fun isAddressValid(address: Address): Boolean {
        return if (address.isMilitaryAddress) {
            // addressType must be set, because a null type throws here instead of returning false.
            when (address.addressType!!) {
                Address.AddressType.SHIPPING -> {
                    // criteria: mpoDesignation, pscOrUnitAndBoxNumber, mpoDesignationNumber, phone, phoneType
                    hasMpoDesignation(address) &&
                        hasValidPscLength(address) &&
                        hasValidMpoNumber(address) &&
                        hasTenDigitPhone(address) &&
                        hasPhoneType(address)
                }
                // The date check comes last, so its non-null date assertions are reached only
                // after every earlier field check has passed.
                Address.AddressType.TEMPORARY -> {
                    // criteria: mpoDesignation, pscOrUnitAndBoxNumber, mpoDesignationNumber, phone, phoneType, startDate, endDate
                    hasMpoDesignation(address) &&
                        hasValidPscLength(address) &&
                        hasValidMpoNumber(address) &&
                        hasTenDigitPhone(address) &&
                        hasPhoneType(address) &&
                        isTemporaryWithinRange(address)
                }
            }

        } else {
            when (address.addressType!!) {
                // Civilian shipping validates the phone through the linkifier check rather than
                // the ten-character rule used for military addresses.
                Address.AddressType.SHIPPING -> {
                    // criteria: addressLine1, city, state, zip, phone, phoneType
                    hasAddressLine1(address) &&
                        hasCity(address) &&
                        hasState(address) &&
                        hasValidZip(address) &&
                        isPhoneNumberValid(address) &&
                        hasPhoneTypeSelected(address)
                }
                Address.AddressType.TEMPORARY -> {
                    // criteria: addressLine1, city, state, zip, phone, phoneType, startDate, endDate
                    hasAddressLine1(address) &&
                        hasCity(address) &&
                        hasState(address) &&
                        hasValidZip(address) &&
                        isPhoneNumberValid(address) &&
                        hasPhoneTypeSelected(address) &&
                        isTemporaryRangeValid(address)
                }
            }
        }
    }

    fun isPhoneNumberValid(address: Address): Boolean {
        return PhoneNumberLinkifier.isPhoneNumber(address.phoneNumber)
    }

    fun hasPhoneTypeSelected(address: Address): Boolean {
        return address.phoneType != null
    }

    fun hasAddressLine1(address: Address): Boolean {
        val addressLine1 = address.addressLine1
        return !addressLine1.isNullOrBlank()
    }

    fun hasCity(address: Address): Boolean {
        val city = address.city
        return !city.isNullOrBlank()
    }

    fun hasState(address: Address): Boolean {
        val s = address.state
        return !s.isNullOrBlank()
    }

    /**
     * Only the length is checked, so "12345" passes while "1234" and "123456789" fail.
     */
    fun hasValidZip(address: Address): Boolean {
        val z = address.zip
        return !z.isNullOrBlank() && z.length == 5
    }

    /**
     * Both dates must be non-null or this throws. The end may not come before start plus 14 days:
     * with a start on day 1, an end on day 15 passes and an end on day 14 fails.
     */
    fun isTemporaryRangeValid(address: Address): Boolean {
        val start = address.temporaryAddressStartDate!!
        val end = address.temporaryAddressEndDate!!
        return !end.isBefore(start.plusDays(14))
    }

    //military specific conditions

    fun hasMpoDesignation(address: Address): Boolean {
        val m = address.mpoDesignation
        return !m.isNullOrBlank()
    }

    /**
     * There is no null check here, so the value is read as a non-null string; an empty value or
     * one longer than 25 characters fails.
     */
    fun hasValidPscLength(address: Address): Boolean {
        val psc = address.pscOrUnitAndBoxNumber
        return psc.length in 1..25
    }

    /**
     * Needs exactly five characters, like the zip check.
     */
    fun hasValidMpoNumber(address: Address): Boolean {
        val mpo = address.mpoDesignationNumber
        return !mpo.isNullOrBlank() && mpo.length == 5
    }

    /**
     * Requires exactly ten characters and rejects a leading '1', so a ten-character value that
     * starts with 1 fails even though its length matches.
     */
    fun hasTenDigitPhone(address: Address): Boolean {
        val phone = address.phoneNumber
        return phone != null && phone.length == 10 && phone[0] != '1'
    }

    fun hasPhoneType(address: Address): Boolean {
        return address.phoneType != null
    }

    /**
     * Applies the same fourteen-day rule as isTemporaryRangeValid, here for military temporary
     * addresses.
     */
    fun isTemporaryWithinRange(address: Address): Boolean {
        val start = address.temporaryAddressStartDate!!
        val end = address.temporaryAddressEndDate!!
        return !end.isBefore(start.plusDays(14))
    }
}
