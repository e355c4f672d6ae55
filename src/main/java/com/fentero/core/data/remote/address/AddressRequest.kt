/*
 * Builds the outgoing address payload from a local order Address. The companion's from() picks a
 * standard or a military shape based on isMilitaryAddress, fills it from the matching Address
 * fields, converts it to its response form, and copies type, dates and phone details with
 * defaults. Moshi serializes the result through the adapter that @JsonClass asks it to generate.
 */
package com.fentero.core.data.remote.address

import address.mapping.AddressMapper
import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class AddressRequest(
    val type: Address.AddressType,
    val tempAddressStartDate: LocalDate?,
    val tempAddressEndDate: LocalDate?,
    val phoneNumber: String?,
    val phoneType: Address.PhoneType?,
    val standard: StandardAddressResponse?,
    val military: MilitaryAddressResponse?
) {
    companion object {
        /**
         * Exactly one of the two shapes is built: a military address leaves standard null, and any
         * other address leaves military null.
         */
        fun from(address: Address): AddressRequest {
            val (standard, military) = if (address.isMilitaryAddress) {
                // The MPO designation yields the post office type and the military state
                val (postOfficeType, militaryState) = AddressMapper.parseMpoDesignation(address.mpoDesignation)
                null to MilitaryAddress(
                    postOfficeType = postOfficeType,
                    state = militaryState,
                    boxNumber = address.pscOrUnitAndBoxNumber,
                    mpoDesignationNumber = address.mpoDesignationNumber
                )
            } else {
                // A non-military address keeps only the five postal fields; any MPO or box data on
                // the source is not sent.
                StandardAddress(
                    addressLine1 = address.addressLine1,
                    addressLine2 = address.addressLine2,
                    city = address.city,
                    state = address.state,
                    zip = address.zip
                ) to null
            }

            return AddressRequest(
                type = address.addressType,
                tempAddressStartDate = if (address.addressType == Address.AddressType.TEMPORARY) address.temporaryAddressStartDate else null,
                tempAddressEndDate = if (address.addressType == Address.AddressType.TEMPORARY) address.temporaryAddressEndDate else null,
                phoneNumber = address.phoneNumber ?: "",
                phoneType = address.phoneType ?: Address.PhoneType.OTHER,
                standard = standard?.toStandardAddressResponse(),
                military = military?.toMilitaryAddressResponse()
            )
        }
    }
}
