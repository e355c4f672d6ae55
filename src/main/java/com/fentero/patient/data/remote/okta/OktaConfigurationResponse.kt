/*
 * Carries client configuration values parsed from JSON; as a plain class, its equality is by
 * reference.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OktaConfigurationResponse(
    val issuer: String,
    val clientId: String,
    val clientSecret: String,
    val scopes: List<String>,
    val redirectUri: String
)
