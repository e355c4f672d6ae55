/*
 * Converts PaymetricsTokenizationFormField to and from a JSON object with the keys Name,
 * IsToTokenize and Value. fromJson reads the object once, matching each key against options and
 * holding each value in a local. It builds the field only after the object ends, so the keys may
 * come in any order. toJson writes the three keys back in that fixed order through the same two
 * delegate adapters. Both directions need a non-null value for every key.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymetricsTokenizationFormFieldJsonAdapter(moshi: Moshi) : JsonAdapter<PaymetricsTokenizationFormField>() {
    /**
     * The fields of `PaymetricsTokenizationFormField` correspond, in order, to options in this object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "IsToTokenize", "Value")

    /**
     * One String adapter serves both Name and Value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Looked up for the primitive boolean type, yet fromJson still checks its result for null
     * below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "isToTokenize")

    /**
     * The capacity of 53 is the label's exact length: 21 characters before the class name, 31 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
          append("GeneratedJsonAdapter(").append("PaymetricsTokenizationFormField").append(')')
        }

    override fun fromJson(reader: JsonReader): PaymetricsTokenizationFormField {
        reader.beginObject()
        var _name: String? = null
        var _isToTokenize: Boolean? = null
        var _value_: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins. A JSON null
                // throws through unexpectedNull instead of being stored.
                0 ->
                    // Name
                    _name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "Name",
                        reader
                    )
                1 ->
                    // IsToTokenize
                    _isToTokenize = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isToTokenize", "IsToTokenize",
                        reader
                    )
                2 ->
                    // Value
                    _value_ = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "Value",
                        reader
                    )
                -1 -> {
                    // An unknown key is dropped together with its value, whatever shape that value
                    // has, so extra keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that never appeared is still null here, and missingProperty then
        // throws.
        return PaymetricsTokenizationFormField(
                name = _name ?: throw Util.missingProperty("name", "Name",
                    reader),
                isToTokenize = _isToTokenize ?: throw Util.missingProperty("isToTokenize", "IsToTokenize",
                    reader),
                value = _value_ ?: throw Util.missingProperty("value__", "Value",
                    reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: PaymetricsTokenizationFormField?) {
        // Passing null is refused. A caller that needs to write JSON null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("IsToTokenize")
        booleanAdapter.toJson(writer, value_.isToTokenize)
        writer.name("Value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
