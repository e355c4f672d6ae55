/*
 * Request body with three required identifiers and an optional paymentId, serialised by a
 * generated Moshi adapter.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOrderPaymentRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val invoiceNumber: String,
    val paymentId: String?
)
