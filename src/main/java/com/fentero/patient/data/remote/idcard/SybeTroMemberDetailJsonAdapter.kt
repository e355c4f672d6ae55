package com.fentero.patient.data.remote.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts a SybeTroMemberDetail to and from a JSON object with Moshi, and every field is
 * optional. One nullable String adapter serves personCode, firstName and lastName, because all
 * three share the same type and have no annotations. fromJson fills whichever keys are present, so
 * {} yields a member with all three fields null. Unknown keys are skipped and a repeated key keeps
 * its last value. toJson always writes the three names in a fixed order, passing nulls on to the
 * writer.
 */
class SybeTroMemberDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SybeTroMemberDetail>() {
    /**
     * Option indices 0, 1 and 2 are the branch keys in fromJson, so this order must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personCode", "firstName",
            "lastName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "personCode")

    override fun fromJson(reader: JsonReader): SybeTroMemberDetail {
        var personCode: String? = null
        var firstName: String? = null
        var lastName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> personCode = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is checked here, so neither an absent key nor a JSON null causes a failure.
        return SybeTroMemberDetail(
                personCode = personCode,
                firstName = firstName,
                lastName = lastName
        )
    }

    override fun toJson(writer: JsonWriter, value_: SybeTroMemberDetail?) {
        // Null values are rejected, and nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personCode")
        nullableStringAdapter.toJson(writer, value_.personCode)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("SybeTroMemberDetail")
                    .append(')')
        }
    }
}
