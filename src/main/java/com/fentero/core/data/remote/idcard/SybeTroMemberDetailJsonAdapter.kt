/*
 * Reads and writes SybeTroMemberDetail as JSON. All three fields go through one nullable String
 * adapter, so any of them may be absent or null without an error. fromJson maps each known key to
 * its field by index, and toJson writes all three keys in a fixed order.
 */
package com.fentero.core.data.remote.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SybeTroMemberDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SybeTroMemberDetail>() {
    /**
     * The index order (0 personCode, 1 firstName, 2 lastName) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "personCode", "firstName", "lastName"
    )

    /**
     * One adapter serves all three fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "personCode"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SybeTroMemberDetail)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SybeTroMemberDetail {
        var personCode: String? = null
        var firstName: String? = null
        var lastName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps its later value, since each occurrence overwrites the local
                // variable.
                0 -> personCode = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so unexpected fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no required-field check, so an empty object {} produces a member whose fields
        // are all null.
        return SybeTroMemberDetail(
            personCode = personCode,
            firstName = firstName,
            lastName = lastName
        )
    }

    /**
     * A null value throws rather than writing JSON null. Wrap the adapter with nullSafe to allow
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: SybeTroMemberDetail?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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
}
