/*
 * Holds a single required device credential string for JSON mapping by Moshi.
 */
package com.fentero.core.data.local.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceCredentialsResponse(
    val deviceCredential: String
)
