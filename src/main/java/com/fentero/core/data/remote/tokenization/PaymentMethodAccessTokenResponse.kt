/*
 * Holds a token and merchantId decoded from JSON; both are required.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodAccessTokenResponse(
    val token: String,
    val merchantId: String,
)
