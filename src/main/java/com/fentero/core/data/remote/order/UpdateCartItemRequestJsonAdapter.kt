/*
 * Maps UpdateCartItemRequest to and from a two-key JSON object. Both fields are required, so
 * fromJson throws for a JSON null as soon as it reads one, and for an absent key after the object
 * closes. Other keys are skipped. toJson writes both keys, in the same order, on every call.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCartItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCartItemRequest>() {
    /**
     * Position 0 is rxNumber and position 1 is enrollInAutoRefill, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "enrollInAutoRefill")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "rxNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enrollInAutoRefill")

    /**
     * 43 = 21 + 21 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateCartItemRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateCartItemRequest {
        var rxNumber: String? = null
        // Nullable so that, after the loop, a missing key can be told apart from a false value.
        var enrollInAutoRefill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rxNumber = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                1 -> enrollInAutoRefill = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("enrollInAutoRefill", "enrollInAutoRefill", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These throws fire only when a key never appeared, because an explicit null has already
        // thrown inside the loop.
        return UpdateCartItemRequest(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            enrollInAutoRefill = enrollInAutoRefill ?: throw
            Util.missingProperty("enrollInAutoRefill", "enrollInAutoRefill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCartItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("enrollInAutoRefill")
        booleanAdapter.toJson(writer, value_.enrollInAutoRefill)
        writer.endObject()
    }
}
