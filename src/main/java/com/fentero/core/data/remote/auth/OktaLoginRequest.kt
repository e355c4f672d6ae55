/*
 * A login body that Moshi maps, holding a username and password that may both be null.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OktaLoginRequest(
    val username: String?,
    val password: String?
)
