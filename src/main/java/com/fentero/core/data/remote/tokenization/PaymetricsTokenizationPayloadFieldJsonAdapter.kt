/*
 * Reads and writes PaymetricsTokenizationPayloadField as a JSON object whose only known key is
 * PayloadType. fromJson keeps the last PayloadType it sees and skips every other key. It fails if
 * the key is absent or null. toJson writes that one key back.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymetricsTokenizationPayloadFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymetricsTokenizationPayloadField>() {
    /**
     * The fields of `PaymetricsTokenizationPayloadField` correspond, in order, to options in this object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PayloadType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "payloadType")

    /**
     * The capacity of 56 is the label's exact length: 21 characters of prefix, 34 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
          append("GeneratedJsonAdapter(").append("PaymetricsTokenizationPayloadField").append(')')
        }

    override fun fromJson(reader: JsonReader): PaymetricsTokenizationPayloadField {
        reader.beginObject()
        var _payloadType: String? = null
        while (reader.hasNext()) {
            // Index 0 is PayloadType, and -1 marks any key not in options.
            when (reader.selectName(options)) {
                0 ->
                    // PayloadType
                    _payloadType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payloadType", "PayloadType",
                        reader
                    )
                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing PayloadType makes missingProperty throw, so no object is built with a null
        // string.
        return PaymetricsTokenizationPayloadField(
                payloadType = _payloadType ?: throw Util.missingProperty("payloadType",
                    "PayloadType",
                reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: PaymetricsTokenizationPayloadField?) {
        // null is rejected. Wrap the adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PayloadType")
        stringAdapter.toJson(writer, value_.payloadType)
        writer.endObject()
    }
}
