/*
 * Holds the single string that an access-token request carries as JSON.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenRequest (val ltpaToken2: String)
