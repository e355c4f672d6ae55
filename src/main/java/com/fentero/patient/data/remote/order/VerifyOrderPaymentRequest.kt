package com.fentero.patient.data.remote.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for verifying an order payment.
 */
@JsonClass(generateAdapter = true)
data class VerifyOrderPaymentRequest(

    @Json(name = "rxNumber")
    val rxNumber: String,

    @Json(name = "pharmacyNumber")
    val pharmacyNumber: String,

    @Json(name = "invoiceNumber")
    val invoiceNumber: String,

    @Json(name = "paymentId")
    val paymentId: String?
)
