package com.fentero.patient.data.remote.order

import com.fentero.patient.data.local.order.Address
import com.squareup.moshi.JsonClass

/**
 * addressType and address default to null, so either may be omitted. The generated adapter then
 * builds the object through the defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class UpdateOrderShippingAddressRequest(
    /**
     * The prescription reference number.
     */
    val rxNumber: String,

    /**
     * The pharmacy number.
     */
    val pharmacyNumber: String,

    /**
     * The invoice number of the quote.
     */
    val invoiceNumber: String,

    /**
     * The shipping address type to update on an order.
     */
    val addressType: Address.AddressType? = null,

    /**
     * The address to update on an order
     */
    val address: Address? = null,
)
