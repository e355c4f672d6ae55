/*
 * Holds the tokenization result: HasPassed must be a non-null boolean, while Message and Code may
 * be null.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymetricsTokenizationResponse(
    @Json(name = "HasPassed") val hasPassed: Boolean,
    @Json(name = "Message") val message: String?,
    @Json(name = "Code") val code: Int?
)
