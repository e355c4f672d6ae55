/*
 * A Moshi-mapped response that holds one required effective date, decoded as a LocalDate.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class DraveRioPeriodResponse(
    val effectiveDate: LocalDate
)
