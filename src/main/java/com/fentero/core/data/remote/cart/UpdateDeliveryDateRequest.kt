/*
 * Moshi request body pairing an rxNumber with a scheduled delivery option; enrollInAutoRefill
 * defaults to null.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDeliveryDateRequest(
    val rxNumber: String,
    val enrollInAutoRefill: Boolean? = null,
    val scheduledDeliveryOption: ScheduledDeliveryOption
)
