/*
 * Moshi adapter for CreditCardTokenizationAccessTokenResponse. fromJson reads token and merchantId
 * into nullable locals, ignores any other keys, and requires both keys to be present and non-null.
 * toJson writes the same two keys back in order and refuses a null value.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class CreditCardTokenizationAccessTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCardTokenizationAccessTokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "merchantId")

    /**
     * A single String adapter handles both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The capacity is 21 + 41 for the type name + 1 = 63, the exact length of the result.
     */
    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(").append("CreditCardTokenizationAccessTokenResponse")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): CreditCardTokenizationAccessTokenResponse {
        var token: String? = null
        var merchantId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while an absent key fails later as
                    // a missing property.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }

                1 -> {
                    merchantId = stringAdapter.fromJson(reader)
                    if (merchantId == null) {
                        throw Util.unexpectedNull("merchantId", "merchantId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Token is checked before merchantId, so when both are absent only token is named in the
        // error.
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        if (merchantId == null) {
            throw Util.missingProperty("merchantId", "merchantId", reader)
        }
        return CreditCardTokenizationAccessTokenResponse(token, merchantId)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: CreditCardTokenizationAccessTokenResponse?,
    ) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.endObject()
    }
}
