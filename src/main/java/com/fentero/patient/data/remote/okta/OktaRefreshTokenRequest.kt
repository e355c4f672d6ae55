/*
 * Request body with one refresh token, serialized by its Moshi adapter.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OktaRefreshTokenRequest(
        val refreshToken: String
)
