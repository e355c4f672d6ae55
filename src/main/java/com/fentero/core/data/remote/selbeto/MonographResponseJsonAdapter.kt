/*
 * Reads and writes MonographResponse as a JSON object with required string fields name and text,
 * both through one shared String adapter. fromJson accepts the keys in any order and ignores
 * unknown ones; toJson writes name then text.
 */
package com.fentero.core.data.remote.selbeto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonographResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonographResponse>() {
    /**
     * Positions 0 and 1 must line up with the name and text branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MonographResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MonographResponse {
        var name: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once; a key that never appears throws after the loop, so
                // {"name":"a"} fails on missing text.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonographResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * Only non-null values can be written; wrap with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: MonographResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
