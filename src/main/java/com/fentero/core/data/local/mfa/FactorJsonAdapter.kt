/*
 * Converts Factor to and from a JSON object with five required keys: id, factorType, provider,
 * status and profile. The four string keys share one String adapter, and profile goes to the
 * FactorProfile adapter, which reads and writes the nested object. fromJson takes the keys in any
 * order and keeps values in nullable locals, then builds the Factor once the object ends. toJson
 * writes the keys in declaration order.
 */
package com.fentero.core.data.local.mfa

class FactorJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.fentero.core.data.local.mfa.Factor>() {
    /**
     * Positions 0 to 4 are the values selectName returns, and they must match the when branches in
     * fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("id",
            "factorType", "provider", "status", "profile")

    /**
     * One adapter serves all four String properties; the name passed here is only the first of
     * them.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "id")

    private val factorProfileAdapter:
            com.squareup.moshi.JsonAdapter<com.fentero.core.data.local.mfa.FactorProfile> =
                    moshi.adapter(com.fentero.core.data.local.mfa.FactorProfile::class.java,
            kotlin.collections.emptySet(), "profile")

    override fun toString(): kotlin.String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Factor").append(')') 
        }

    override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.fentero.core.data.local.mfa.Factor = reader.run {
        var id: kotlin.String? = null
        var factorType: kotlin.String? = null
        var provider: kotlin.String? = null
        var status: kotlin.String? = null
        var profile: com.fentero.core.data.local.mfa.FactorProfile? = null
        beginObject()
        while (hasNext()) {
            // For a known key, an explicit JSON null throws at once, while a repeated key just
            // replaces the earlier value.
            when (selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id",
                        "id", reader)
                1 -> factorType = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("factorType", "factorType", reader)
                2 -> provider = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("provider", "provider", reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
                4 -> profile = factorProfileAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("profile", "profile", reader)
                -1 -> {
                    // selectName leaves an unrecognised name unread, so the name and its value,
                    // however deeply nested, are both skipped.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        
            // All five properties are required. If status never appeared, for example, its local
            // is still null and construction stops with a missing-property error naming status.
            com.fentero.core.data.local.mfa.Factor(
                id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader), 
                factorType = factorType ?: throw com.squareup.moshi.internal.Util.missingProperty("factorType", "factorType",
                        reader), 
                provider = provider ?: throw com.squareup.moshi.internal.Util.missingProperty("provider", "provider", reader), 
                status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader), 
                profile = profile ?: throw com.squareup.moshi.internal.Util.missingProperty("profile", "profile", reader)
                )
        }

    override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.fentero.core.data.local.mfa.Factor?) {
        // Only a non-null Factor can be written; callers who need null output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            name("factorType")
            stringAdapter.toJson(writer, value_.factorType)
            name("provider")
            stringAdapter.toJson(writer, value_.provider)
            name("status")
            stringAdapter.toJson(writer, value_.status)
            name("profile")
            // The profile's own adapter decides how its null fields are written.
            factorProfileAdapter.toJson(writer, value_.profile)
            endObject()
        }
    }
}
