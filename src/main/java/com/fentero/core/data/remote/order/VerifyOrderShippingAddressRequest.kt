/*
 * Carries three required string identifiers and an optional address type and address; the
 * generated Moshi adapter maps it to and from JSON.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetailAddress
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOrderShippingAddressRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val invoiceNumber: String,
    val addressType: Address.AddressType?,
    val address: OrderDetailAddress?
)
