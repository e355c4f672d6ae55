package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property maps to a capitalised JSON key: Name, IsToTokenize and Value.
 */
@JsonClass(generateAdapter = true)
data class PaymetricsTokenizationFormField(
    @Json(name = "Name") val name: String,
    @Json(name = "IsToTokenize") val isToTokenize: Boolean,
    @Json(name = "Value") val value: String,
)
