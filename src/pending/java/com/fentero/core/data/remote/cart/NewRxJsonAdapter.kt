/*
 * Converts NewRx to and from a JSON object with four string keys, using Moshi's streaming reader
 * and writer. Reading stores each key in a local, skips unknown keys and builds NewRx only after
 * the object closes. Writing emits all four keys in a fixed order. No key may be null or missing.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewRxJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewRx>() {
    /**
     * selectName returns the index of the matched name, so this order must match the 0 to 3
     * branches in fromJson; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "ndc",
        "prescriberNpi", "prescriberPhoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "personNumber")

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(NewRx): 21 plus 5 plus 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("NewRx").append(')')
    }

    override fun fromJson(reader: JsonReader): NewRx {
        var personNumber: String? = null
        var ndc: String? = null
        var prescriberNpi: String? = null
        var prescriberPhoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once; a repeated key just overwrites the
                // earlier value.
                0 -> personNumber = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("personNumber", "personNumber", reader)
                1 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc",
                    "ndc", reader)
                2 -> prescriberNpi = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("prescriberNpi", "prescriberNpi", reader)
                3 -> prescriberPhoneNumber = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("prescriberPhoneNumber", "prescriberPhoneNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty rather
        // than unexpectedNull.
        return NewRx(
            personNumber = personNumber ?: throw Util.missingProperty("personNumber",
                "personNumber", reader),
            ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
            prescriberNpi = prescriberNpi ?: throw Util.missingProperty("prescriberNpi",
                "prescriberNpi", reader),
            prescriberPhoneNumber = prescriberPhoneNumber ?: throw
            Util.missingProperty("prescriberPhoneNumber", "prescriberPhoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewRx?) {
        // Null cannot be written directly; callers that need JSON null must go through a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value.personNumber)
        writer.name("ndc")
        stringAdapter.toJson(writer, value.ndc)
        writer.name("prescriberNpi")
        stringAdapter.toJson(writer, value.prescriberNpi)
        writer.name("prescriberPhoneNumber")
        stringAdapter.toJson(writer, value.prescriberPhoneNumber)
        writer.endObject()
    }
}
