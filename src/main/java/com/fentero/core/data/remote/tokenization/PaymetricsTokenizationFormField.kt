/*
 * One tokenization form field with its name, its value and a flag for whether to tokenize it,
 * mapped to capitalized JSON keys.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymetricsTokenizationFormField(@Json(name = "Name") val name: String, @Json(name = "IsToTokenize") val isToTokenize: Boolean, @Json(name = "Value") val value: String) {
    companion object {
        /**
         * Field name used for the card-number entry.
         */
        const val FIELD_NAME_CREDIT_CARD_NUMbER = "CardNumber"
    }
}
