/*
 * Reply carrying a single required device credential string, read from JSON by Moshi.
 */
package com.fentero.patient.data.local.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceCredentialsResponse(

        @Json(name = "deviceCredential")
        val deviceCredential: String
)
