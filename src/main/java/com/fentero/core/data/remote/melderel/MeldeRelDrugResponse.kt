/*
 * Response for a drug check: JSON "allowedDrug" fills isDrugAllowed; quantity, generic and brand
 * default to null, and stopCode must be passed.
 */
package com.fentero.core.data.remote.melderel

import com.fentero.core.data.remote.prescription.StopCodeTypeResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MeldeRelDrugResponse(
    @Json(name = "allowedDrug") val isDrugAllowed: Boolean,
    val quantity: BigDecimal? = null,
    val stopCode: StopCodeTypeResponse?,
    val generic: MeldeRelDrug? = null,
    val brand: MeldeRelDrug? = null,
)
