/*
 * Converts a person-preferences JSON object to PersonPreferences and back, and only "editable" is
 * required. fromJson walks keys in any order and skips unknown ones. The four text fields and both
 * codes accept a JSON null or a missing key and stay null, while editable fails on either. Each
 * field goes through one of four adapters fetched from Moshi at construction, and toJson emits all
 * seven names in the options order.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * JSON adapter for PersonPreferences.
 */
internal class PersonPreferencesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonPreferences>() {
    /**
     * The JSON names of this type's properties, in the order they are matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "gender",
        "pronoun",
        "editable",
        "genderCode",
        "pronounCode",
    )

    /**
     * Adapter used to read and write nullable String values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    /**
     * Adapter used to read and write PersonPreferencesEditable values.
     */
    private val personPreferencesEditableAdapter: JsonAdapter<PersonPreferencesEditable> =
        moshi.adapter(
            PersonPreferencesEditable::class.java,
            emptySet(),
            "editable",
        )

    /**
     * Adapter used to read and write nullable Gender values.
     */
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(
        Gender::class.java,
        emptySet(),
        "genderCode",
    )

    /**
     * Adapter used to read and write nullable Pronouns values.
     */
    private val nullablePronounsAdapter: JsonAdapter<Pronouns?> = moshi.adapter(
        Pronouns::class.java,
        emptySet(),
        "pronounCode",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"PersonPreferences"})"

    /**
     * Most locals may legitimately end as null here. The only presence check after the loop is
     * therefore the one for editable.
     */
    override fun fromJson(reader: JsonReader): PersonPreferences {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var pronoun: String? = null
        var editable: PersonPreferencesEditable? = null
        var genderCode: Gender? = null
        var pronounCode: Pronouns? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // There is no null check: {"firstName": null} and a missing firstName both leave
                // null. As a result, userHasPreferredNameInfo cannot tell the two cases apart.
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    pronoun = nullableStringAdapter.fromJson(reader)
                }

                // editable is the one non-nullable property. Its enum adapter maps the JSON value
                // to PersonPreferencesEditable, and a JSON null is rejected here.
                4 -> {
                    editable = personPreferencesEditableAdapter.fromJson(
                        reader,
                    )
                    if (editable == null) {
                        throw Util.unexpectedNull(
                            "editable",
                            "editable",
                            reader,
                        )
                    }
                }

                // genderCode and pronounCode use nullable adapters, so a null code is kept as null
                // rather than raising an error.
                5 -> {
                    genderCode = nullableGenderAdapter.fromJson(reader)
                }

                6 -> {
                    pronounCode = nullablePronounsAdapter.fromJson(reader)
                }
            }
        }
        // For example, {"firstName":"Sam"} with no editable key is consumed fully and then fails
        // on the missing editable.
        reader.endObject()
        return PersonPreferences(
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            pronoun = pronoun,
            editable = editable ?: throw Util.missingProperty(
                "editable",
                "editable",
                reader,
            ),
            genderCode = genderCode,
            pronounCode = pronounCode,
        )
    }

    /**
     * A null PersonPreferences is refused, but the nullable fields inside it are still written.
     * Whether their names appear with null values depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PersonPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("pronoun")
        nullableStringAdapter.toJson(writer, value_.pronoun)
        writer.name("editable")
        personPreferencesEditableAdapter.toJson(
            writer,
            value_.editable,
        )
        writer.name("genderCode")
        nullableGenderAdapter.toJson(writer, value_.genderCode)
        writer.name("pronounCode")
        nullablePronounsAdapter.toJson(writer, value_.pronounCode)
        writer.endObject()
    }
}
