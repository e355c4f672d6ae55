/*
 * Wraps the single required ssoToken string that is read from or written to JSON.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValvarexSsoTokenResponse(val ssoToken: String)
