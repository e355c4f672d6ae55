/*
 * Converts UpdatePersonPreferencesRequest to and from a JSON object with the keys firstName,
 * lastName, gender and pronoun, any of which may be absent or null. Moshi supplies the delegate
 * adapters when the adapter is built. fromJson matches each key against a fixed option table and
 * passes its value to the matching delegate. toJson writes all four keys in a fixed order through
 * the same delegates.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePersonPreferencesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePersonPreferencesRequest>() {
    /**
     * The indices here are what selectName returns, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "gender", "pronoun")
    /**
     * A single String adapter serves both firstName and lastName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val nullablePronounsAdapter: JsonAdapter<Pronouns?> = moshi.adapter(Pronouns::class.java, emptySet(), "pronoun")

    /**
     * A capacity of 52 is the exact length: 21 characters for the prefix, 30 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("UpdatePersonPreferencesRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePersonPreferencesRequest {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var pronoun: Pronouns? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value, and a key that never appears leaves
                // the field null.
                0 -> firstName = this.nullableStringAdapter.fromJson(reader)
                1 -> lastName = this.nullableStringAdapter.fromJson(reader)
                2 -> gender = this.nullableGenderAdapter.fromJson(reader)
                3 -> pronoun = this.nullablePronounsAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdatePersonPreferencesRequest(firstName, lastName, gender, pronoun)
    }

    override fun toJson(writer: JsonWriter, value: UpdatePersonPreferencesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
