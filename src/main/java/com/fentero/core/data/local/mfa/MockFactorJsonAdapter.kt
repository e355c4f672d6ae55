/*
 * Converts MockFactor to and from a JSON object with the required string keys type and value.
 * fromJson accepts them in either order, skips other keys, and builds the object only after the
 * object closes. toJson writes type, then value.
 */
package com.fentero.core.data.local.mfa

class MockFactorJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.fentero.core.data.local.mfa.MockFactor>() {
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("type",
            "value")

    /**
     * Both properties share this one adapter.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "type")

    override fun toString(): kotlin.String = buildString(32) {
            append("GeneratedJsonAdapter(").append("MockFactor").append(')') 
        }

    override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.fentero.core.data.local.mfa.MockFactor = reader.run {
        var type: kotlin.String? = null
        var value: kotlin.String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit null for either key throws at once, so {"type":"sms","value":null}
                // fails here rather than when the object is built.
                0 -> type = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("type",
                        "type", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped explicitly.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        
            // A missing key throws after the object closes. For example, {"type":"sms"} fails
            // because value was never set.
            com.fentero.core.data.local.mfa.MockFactor(type = type ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("type", "type", reader), 
                    value = value ?: throw com.squareup.moshi.internal.Util.missingProperty("value__", "value", reader)
                    )
        }

    override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.fentero.core.data.local.mfa.MockFactor?) {
        // Writing null is refused; use nullSafe() for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.run {
            beginObject()
            name("type")
            stringAdapter.toJson(writer, value_.type)
            name("value")
            stringAdapter.toJson(writer, value_.value)
            endObject()
        }
    }
}
