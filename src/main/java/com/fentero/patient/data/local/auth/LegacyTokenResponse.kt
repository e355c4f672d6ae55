/*
 * Reply holding one required token string, read from the ltpaToken2 JSON field.
 */
package com.fentero.patient.data.local.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyTokenResponse(

        @Json(name = "ltpaToken2")
        var ltpaToken2: String
)
