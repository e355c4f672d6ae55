/*
 * Holds one required token string; Moshi converts it through LegacyTokenResponseJsonAdapter.
 */
package com.fentero.core.data.local.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyTokenResponse(var ltpaToken2: String)
