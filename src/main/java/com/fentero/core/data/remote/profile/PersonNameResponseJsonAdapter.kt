/*
 * Converts a person-name JSON object with required "first" and "last" strings to a
 * PersonNameResponse and back. fromJson accepts the two keys in either order and skips any other
 * key together with its value. It throws if either string is null or absent. toJson writes both
 * names in the options order.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * JSON adapter for PersonNameResponse.
 */
internal class PersonNameResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonNameResponse>() {
    /**
     * The JSON names of this type's properties, in the order they are matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first",
        "last",
    )

    /**
     * Adapter used to read and write String values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "first",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"PersonNameResponse"})"

    override fun fromJson(reader: JsonReader): PersonNameResponse {
        reader.beginObject()
        var first: String? = null
        var last: String? = null
        // selectName returns the matching index into options, or -1 for any other key. For
        // example, {"middle":"A"} takes the skip branch.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    first = stringAdapter.fromJson(reader)
                    // A JSON null for first fails here at once, before last is read.
                    if (first == null) {
                        throw Util.unexpectedNull(
                            "first",
                            "first",
                            reader,
                        )
                    }
                }

                1 -> {
                    last = stringAdapter.fromJson(reader)
                    if (last == null) {
                        throw Util.unexpectedNull(
                            "last",
                            "last",
                            reader,
                        )
                    }
                }
            }
        }
        // Absence is checked only after the object is closed. So {"first":"Ann"} is read in full
        // and then fails on the missing last.
        reader.endObject()
        return PersonNameResponse(
            first = first ?: throw Util.missingProperty(
                "first",
                "first",
                reader,
            ),
            last = last ?: throw Util.missingProperty(
                "last",
                "last",
                reader,
            ),
        )
    }

    /**
     * Refuses null rather than writing a JSON null. Wrap this adapter with nullSafe() for nullable
     * use.
     */
    override fun toJson(writer: JsonWriter, value_: PersonNameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value_.first)
        writer.name("last")
        stringAdapter.toJson(writer, value_.last)
        writer.endObject()
    }
}
