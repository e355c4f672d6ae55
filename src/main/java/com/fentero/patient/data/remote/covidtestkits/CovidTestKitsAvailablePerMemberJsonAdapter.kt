/*
 * Converts a CovidTestKitsAvailablePerMember to and from a JSON object with Moshi, and both fields
 * are required. The constructor fetches one String adapter and one Int adapter from the given
 * Moshi instance, and both conversion methods reuse them. fromJson walks the object's keys and
 * collects values into locals, then builds the result only after endObject, so a missing or null
 * field fails with a reader path. toJson writes personNumber and then availableKits in a fixed
 * order. The adapter holds no per-call state, so one instance can serve repeated calls.
 */
package com.fentero.patient.data.remote.covidtestkits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CovidTestKitsAvailablePerMemberJsonAdapter(moshi: Moshi) : JsonAdapter<CovidTestKitsAvailablePerMember>() {
    /**
     * The indices 0 and 1 of these names are the branch keys in fromJson, so reordering this list
     * without changing the when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "availableKits")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "personNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "availableKits")

    override fun fromJson(reader: JsonReader): CovidTestKitsAvailablePerMember {
        var personNumber: String? = null
        var availableKits: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 without consuming the name,
            // which is why the -1 branch skips both the name and its value.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here as unexpectedNull, while an
                // absent key fails later as missingProperty; if a key appears twice, the last
                // value wins.
                0 -> personNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("personNumber", "personNumber", reader)
                1 -> availableKits = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("availableKits", "availableKits", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after the whole object is consumed, so an input such as {"personNumber":"01"}
        // throws missingProperty for availableKits.
        return CovidTestKitsAvailablePerMember(
                personNumber = personNumber ?:
                        throw Util.missingProperty("personNumber", "personNumber", reader),
                availableKits = availableKits ?:
                        throw Util.missingProperty("availableKits", "availableKits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CovidTestKitsAvailablePerMember?) {
        // Null values are rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("availableKits")
        intAdapter.toJson(writer, value_.availableKits)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("CovidTestKitsAvailablePerMember").append(')')
        }
    }
}
