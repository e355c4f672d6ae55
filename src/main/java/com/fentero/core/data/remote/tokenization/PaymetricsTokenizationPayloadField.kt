/*
 * Holds the single PayloadType string, and PAYLOAD_TYPE_CARD is the value the credit-card request
 * sends.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymetricsTokenizationPayloadField(
    @Json(name = "PayloadType") val payloadType: String,
) {
    companion object {
        const val PAYLOAD_TYPE_CARD = "card"
    }
}
