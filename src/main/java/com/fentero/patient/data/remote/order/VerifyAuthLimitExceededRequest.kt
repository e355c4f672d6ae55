/*
 * Holds three required, non-null strings, serialized through a generated Moshi adapter.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAuthLimitExceededRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val invoiceNumber: String,
)
