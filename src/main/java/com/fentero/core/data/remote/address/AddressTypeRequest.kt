/*
 * Request body carrying only the address type, built from an Address by from() and serialized
 * through Moshi.
 */
package com.fentero.core.data.remote.address

import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressTypeRequest(
    val addressType: Address.AddressType,
) {
    companion object {
        fun from(address: Address) = AddressTypeRequest(
            addressType = address.addressType,
        )
    }
}
