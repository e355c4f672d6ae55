package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonClass

/**
 * All three properties are required, since none has a default value.
 */
@JsonClass(generateAdapter = true)
data class UpdateCartItemRequest(

    /**
     * rxNumber - The prescription reference number
     */
    val rxNumber: String,

    /**
     * pharmacyNumber - The key identifying the pharmacy
     */
    val pharmacyNumber: String,

    /**
     * enrollInAutoRefill - TRUE to enroll the prescription in an auto refill program
     */
    val enrollInAutoRefill: Boolean
)
