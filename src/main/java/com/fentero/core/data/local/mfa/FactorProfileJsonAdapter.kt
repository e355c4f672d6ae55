/*
 * Converts FactorProfile to and from a JSON object whose email, phoneNumber and extension keys are
 * all optional. Every field is nullable, so an absent key, an explicit null and an unknown key all
 * pass without error. {} reads as a profile with all three fields null.
 */
package com.fentero.core.data.local.mfa

class FactorProfileJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.fentero.core.data.local.mfa.FactorProfile>() {
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("email",
            "phoneNumber", "extension")

    /**
     * All three fields share this adapter. It reads JSON null as null instead of throwing, which
     * is why no branch checks for null.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
            moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "email")

    override fun toString(): kotlin.String = buildString(35) {
            append("GeneratedJsonAdapter(").append("FactorProfile").append(')') 
        }

    override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.fentero.core.data.local.mfa.FactorProfile = reader.run {
        var email: kotlin.String? = null
        var phoneNumber: kotlin.String? = null
        var extension: kotlin.String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                2 -> extension = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        
            // There are no missing-property checks here; a local that was never set stays null.
            com.fentero.core.data.local.mfa.FactorProfile(
                email = email, 
                phoneNumber = phoneNumber, 
                extension = extension
                )
        }

    override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.fentero.core.data.local.mfa.FactorProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        // All three names are always written. For a null field, whether the key appears with null
        // or is dropped depends on the writer's serializeNulls setting.
        writer.run {
            beginObject()
            name("email")
            nullableStringAdapter.toJson(writer, value_.email)
            name("phoneNumber")
            nullableStringAdapter.toJson(writer, value_.phoneNumber)
            name("extension")
            nullableStringAdapter.toJson(writer, value_.extension)
            endObject()
        }
    }
}
