/*
 * Request body carrying three required string identifiers, serialised by a generated Moshi
 * adapter.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAuthLimitExceededRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val invoiceNumber: String
)
