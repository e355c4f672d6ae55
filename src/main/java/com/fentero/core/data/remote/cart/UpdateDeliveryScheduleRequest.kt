/*
 * Moshi request body of an rxNumber, pharmacyNumber and scheduled delivery option, all required.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDeliveryScheduleRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val scheduledDeliveryOption: ScheduledDeliveryOption
)
