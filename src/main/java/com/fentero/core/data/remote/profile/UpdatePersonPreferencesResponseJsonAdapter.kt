/*
 * Reads and writes UpdatePersonPreferencesResponse as a JSON object with four optional keys.
 * fromJson walks the object one key at a time. It sends each known key, by its option index, to a
 * String, Gender or Pronouns delegate obtained from Moshi, and skips the rest. The object is built
 * only after endObject, so a truncated object fails instead of giving a partial result.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePersonPreferencesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePersonPreferencesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "gender", "pronoun")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val nullablePronounsAdapter: JsonAdapter<Pronouns?> = moshi.adapter(Pronouns::class.java, emptySet(), "pronoun")

    /**
     * 53 = 21 prefix characters + 31 for the type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UpdatePersonPreferencesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePersonPreferencesResponse {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var pronoun: Pronouns? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The last occurrence of a duplicated key wins, and fields that never appear stay
                // null.
                0 -> firstName = this.nullableStringAdapter.fromJson(reader)
                1 -> lastName = this.nullableStringAdapter.fromJson(reader)
                2 -> gender = this.nullableGenderAdapter.fromJson(reader)
                3 -> pronoun = this.nullablePronounsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdatePersonPreferencesResponse(firstName, lastName, gender, pronoun)
    }

    override fun toJson(writer: JsonWriter, value: UpdatePersonPreferencesResponse?) {
        // Property values may be null, but the object itself must be non-null unless this adapter
        // is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null field is written as null or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("gender")
        this.nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("pronoun")
        this.nullablePronounsAdapter.toJson(writer, value.pronoun)
        writer.endObject()
    }
}
