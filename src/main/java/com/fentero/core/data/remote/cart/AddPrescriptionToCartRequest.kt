/*
 * Request body carrying an rxNumber string and an enrollInAutoRefill flag.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPrescriptionToCartRequest(val rxNumber: String, val enrollInAutoRefill: Boolean)
