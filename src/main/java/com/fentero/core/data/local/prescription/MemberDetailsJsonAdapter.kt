/*
 * Converts MemberDetails to and from JSON using only personNumber, which must be present and
 * non-null. The name property never appears in the JSON, so objects read here always have name
 * null until a caller sets it.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MemberDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<MemberDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "personNumber")

    @Volatile
    private var constructorRef: Constructor<MemberDetails>? = null

    override fun fromJson(reader: JsonReader): MemberDetails {
        var personNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, a missing key fails below, and unknown keys, such
                // as a stray "name", are skipped.
                0 -> personNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("personNumber", "personNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return MemberDetails(personNumber
            ?: throw Util.missingProperty("personNumber", "personNumber", reader))
    }

    /**
     * Writes just personNumber; whatever name holds is dropped, so a write followed by a read
     * loses it.
     */
    override fun toJson(writer: JsonWriter, details: MemberDetails?) {
        if (details == null) {
            throw NullPointerException("value_ was null! " + "Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, details.personNumber)

        writer.endObject()
    }

    /**
     * 35 matches the length of "GeneratedJsonAdapter(MemberDetails)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MemberDetails").append(')')
    }
}
