/*
 * A response carrying one required ssoKey string, parsed by its JSON adapter.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaytientSsoTokenResponse(
    val ssoKey: String
)
