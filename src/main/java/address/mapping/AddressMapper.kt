/*
 * Converts between the flat local Address, the remote AddressResponse (which splits an address
 * into optional standard and military parts) and OrderDetailAddress. When reading a response,
 * toAddress fills every address string and uses "" for any missing part. It also collapses the
 * military post office type and state into one space-separated string through
 * formatMpoDesignation. When writing, isMilitaryAddress decides which single part gets built, and
 * parseMpoDesignation turns that string back into the two enum values, so both functions must
 * agree on the "TYPE STATE" format.
 */
package address.mapping

import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetailAddress
import com.fentero.core.data.remote.address.AddressResponse

object AddressMapper {
    fun toAddress(addressResponse: AddressResponse): Address {
        // Standard and military fields are copied independently, so a response carrying both parts
        // fills both sets; mpoDesignation becomes "" unless both the post office type and the
        // state are present.
        return Address(
            addressLine1 = addressResponse.standard?.addressLine1
                ?: "",
            addressLine2 = addressResponse.standard?.addressLine2
                ?: "",
            city = addressResponse.standard?.city ?: "",
            state = addressResponse.standard?.state
                ?: "",
            zip = addressResponse.standard?.zip ?: "",
            mpoDesignation =
                formatMpoDesignation(
                    addressResponse.military?.postOfficeType,
                    addressResponse.military?.state
                ) ?: "",
            pscOrUnitAndBoxNumber = addressResponse.military?.boxNumber
                ?: "",
            mpoDesignationNumber =
                addressResponse.military?.mpoDesignationNumber ?: "",
            phoneNumber = addressResponse.phoneNumber,
            phoneType = addressResponse.phoneType,
            temporaryAddressStartDate = addressResponse.tempAddressStartDate,
            temporaryAddressEndDate = addressResponse.tempAddressEndDate,
            addressType = addressResponse.type,
            isMilitaryAddress = addressResponse.isMilitary
        )
    }

    fun toAddressResponse(address: Address): AddressResponse {
        var standardAddress: StandardAddress? = null
        var militaryAddress: MilitaryAddress? = null
        // Only the part matching isMilitaryAddress is built; the other stays null in the response,
        // so the fields of the unchosen part are dropped.
        if (address.isMilitaryAddress) {
            militaryAddress = toMilitaryAddress(address)
        } else {
            standardAddress = toStandardAddress(address)
        }
        return AddressResponse(
            type = address.addressType,
            tempAddressStartDate = address.temporaryAddressStartDate,
            tempAddressEndDate = address.temporaryAddressEndDate,
            phoneNumber = address.phoneNumber,
            phoneType = address.phoneType,
            standard = standardAddress,
            military = militaryAddress
        )
    }

    fun toMilitaryAddress(address: Address): MilitaryAddress {
        // Precondition: mpoDesignation must hold enum constant names as written by
        // formatMpoDesignation, otherwise valueOf throws IllegalArgumentException, as it does for
        // the "" that toAddress stores when military data is absent.
        val mpoDesignation = parseMpoDesignation(address.mpoDesignation)
        return MilitaryAddress(
            postOfficeType = mpoDesignation.first,
            state = mpoDesignation.second,
            boxNumber = address.pscOrUnitAndBoxNumber,
            mpoDesignationNumber = address.mpoDesignationNumber
        )
    }

    fun toOrderDetailAddress(address: Address): OrderDetailAddress {
        return if (address.isMilitaryAddress) {
            OrderDetailAddress(
                military = toMilitaryAddress(address)
            )
        } else {
            OrderDetailAddress(
                standard = toStandardAddress(address)
            )
        }
    }

    fun toStandardAddress(address: Address): StandardAddress {
        return StandardAddress(
            addressLine1 = address.addressLine1,
            addressLine2 = address.addressLine2,
            city = address.city,
            state = address.state,
            zip = address.zip,
        )
    }

    fun formatMpoDesignation(
        postOfficeType: MilitaryAddress.MilitaryPostOfficeType?,
        state: MilitaryAddress.MilitaryStateType?
    ): String? {
        return if (postOfficeType != null && state != null) {
            "${postOfficeType.name} ${state.name}"
        } else {
            // Null when either enum is missing; toAddress turns that null into "".
            null
        }
    }

    // Splits "<post office type> <state>" into its two enum values.
    fun parseMpoDesignation(
        mpoDesignationString: String
    ): Pair<MilitaryAddress.MilitaryPostOfficeType, MilitaryAddress.MilitaryStateType> {
        // For "X Y" this yields X and Y; any middle tokens are ignored, and a string without a
        // space uses its one token for both lookups.
        val letters = mpoDesignationString.split(" ").toMutableList()
        val postOfficeType = letters.first()
        val state = letters.last()
        return MilitaryAddress.MilitaryPostOfficeType.valueOf(postOfficeType) to
                MilitaryAddress.MilitaryStateType.valueOf(state)
    }
}
