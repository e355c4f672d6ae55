/*
 * Request body naming an rxNumber and a pharmacyNumber, with a required enrollInAutoRefill flag.
 */
package com.fentero.patient.data.remote.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPrescriptionToCartRequest(
        val rxNumber: String,
        val pharmacyNumber: String,
        val enrollInAutoRefill: Boolean
)
