/*
 * A request body of three required strings, serialized to JSON by its adapter.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaytientSsoTokenRequest(
    val m3pPlanId: String,
    val landingPage: String,
    val clientDelegation: String
)
