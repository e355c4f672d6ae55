/*
 * Maps a token refresh response from snake_case JSON keys onto camelCase properties. Every field
 * is required except clientId, which may be absent or null.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeRefreshTokenResponse(
    @Json(name = "token_type")
    val tokenType: String,
    @Json(name = "expires_in")
    val expiresIn: Int,
    @Json(name = "access_token")
    val accessToken: String,
    val scope: String,
    @Json(name = "refresh_token")
    val refreshToken: String,
    @Json(name = "client_id")
    val clientId: String?
)
