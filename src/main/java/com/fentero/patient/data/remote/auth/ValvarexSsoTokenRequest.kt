/*
 * Request body pairing two required strings, rxNumber and pharmacyNumber.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValvarexSsoTokenRequest(
    val rxNumber: String,
    val pharmacyNumber: String
)
