/*
 * Moshi adapter for PaymentMethodAccessTokenResponse. fromJson collects token and merchantId,
 * skips any other keys, and throws if either one is null or missing. toJson emits the two keys in
 * a fixed order and rejects a null value.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class PaymentMethodAccessTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodAccessTokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "merchantId")

    /**
     * One String adapter is reused for both token and merchantId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * 21 chars for the prefix, 32 for the type name and 1 for ')' give exactly 54.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("PaymentMethodAccessTokenResponse")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentMethodAccessTokenResponse {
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
                    // An explicit null throws here; a key that never appears is reported after
                    // endObject.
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
        // The presence checks follow property order, so a missing token is reported before a
        // missing merchantId.
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        if (merchantId == null) {
            throw Util.missingProperty("merchantId", "merchantId", reader)
        }
        return PaymentMethodAccessTokenResponse(token, merchantId)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PaymentMethodAccessTokenResponse?,
    ) {
        // Writing null is refused; nullSafe() must wrap the adapter for nullable use.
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
