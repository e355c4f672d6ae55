/*
 * Response body holding one required ssoToken string, which its adapter rejects when absent or
 * null.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValvarexSsoTokenResponse(
    val ssoToken: String
)
