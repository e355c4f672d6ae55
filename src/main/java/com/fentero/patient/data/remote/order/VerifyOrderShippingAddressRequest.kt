package com.fentero.patient.data.remote.order

import com.fentero.patient.data.local.order.Address
import com.fentero.patient.data.local.order.OrderDetailAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for verify address endpoint
 */
@JsonClass(generateAdapter = true)
data class VerifyOrderShippingAddressRequest(

    @Json(name = "rxNumber")
    val rxNumber: String,

    @Json(name = "pharmacyNumber")
    val pharmacyNumber: String,

    @Json(name = "invoiceNumber")
    val invoiceNumber: String,

    @Json(name = "addressType")
    val addressType: Address.AddressType?,

    @Json(name = "address")
    val address: OrderDetailAddress?
)
