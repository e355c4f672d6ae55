/*
 * Request body holding a single required ltpaToken2 string.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenRequest(
    val ltpaToken2: String
)
