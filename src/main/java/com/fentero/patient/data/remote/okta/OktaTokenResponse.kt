/*
 * Token response whose snake_case property names are the JSON keys, with an Int expiry and a
 * nested configuration.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OktaTokenResponse(
        val refresh_token: String,
        val scope: String,
        val id_token: String,
        val token_type: String,
        val expires_in: Int,
        val access_token: String,
        val configuration: OktaConfigurationResponse
)
