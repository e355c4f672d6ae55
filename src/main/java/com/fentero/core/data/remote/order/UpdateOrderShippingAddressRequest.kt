/*
 * Groups three required identifier strings with an optional Address.AddressType and Address, which
 * default to null when a caller omits them.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateOrderShippingAddressRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val invoiceNumber: String,
    val addressType: Address.AddressType? = null,
    val address: Address? = null
)
