/*
 * Schedule record for one delivery option: three optional dates plus a required resourceId string,
 * serialized with Moshi.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ScheduledDeliveryOption(
        val processingDate: LocalDate?,
        val deliveryDate: LocalDate?,
        val shipByDate: LocalDate?,
        val resourceId: String
)
