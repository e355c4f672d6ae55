/*
 * Describes the tokenization request body: a merchant GUID, an access token, a list of form fields
 * and one payload field, each under its capitalised JSON key.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymetricsTokenizationRequest(
    @Json(name = "MerchantGuid") val merchantGuid: String,
    @Json(name = "AccessToken") val accessToken: String,
    @Json(name = "FormFields") val formFields: List<PaymetricsTokenizationFormField>,
    @Json(name = "PayloadFields") val payloadFields: PaymetricsTokenizationPayloadField
) {
    companion object {
        /**
         * Builds a request with exactly one form field, named CardNumber, flagged for tokenization
         * and holding the card number, plus a payload type of card.
         */
        fun forCreditCard(
            creditCardNumber: String,
            accessToken: String,
            merchantId: String,
        ): PaymetricsTokenizationRequest {
            // The arguments are positional, so merchantId fills merchantGuid even though this
            // method takes it last.
            return PaymetricsTokenizationRequest(
                merchantId,
                accessToken,
                listOf(
                    PaymetricsTokenizationFormField(
                        name = "CardNumber",
                        isToTokenize = true,
                        value = creditCardNumber
                    )
                ),
                PaymetricsTokenizationPayloadField(
                    payloadType = PaymetricsTokenizationPayloadField.PAYLOAD_TYPE_CARD
                )
            )
        }
    }
}
