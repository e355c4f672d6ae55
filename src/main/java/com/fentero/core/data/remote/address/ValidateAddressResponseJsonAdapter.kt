/*
 * Converts ValidateAddressResponse to and from JSON for Moshi. Every field is nullable, so
 * fromJson does not fail on a missing key or a null value; an absent key simply leaves its local
 * null. Parsing of the nested suggestedAddress object is delegated to whatever adapter the Moshi
 * instance supplies for StandardAddress, so its rules live there.
 */
package com.fentero.core.data.remote.address

import com.fentero.core.data.local.address.StandardAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated from [JsonClass] annotation processing.
 *
 * See [JsonAdapter.nullSafe], [JsonAdapter.lenient].
 */
@Suppress("NullableProblems")
class ValidateAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateAddressResponse>() {
    /**
     * Each name's position is the case number selectName returns in fromJson, so the list order
     * and the when branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage",
            "suggestedAddress")

    /**
     * javaObjectType requests the adapter for the boxed Integer, which can carry JSON null, unlike
     * a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "errorMessage")

    private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
            moshi.adapter(StandardAddress::class.java, emptySet(), "suggestedAddress")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ValidateAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateAddressResponse {
        var errorCode: Int? = null
        var errorMessage: String? = null
        var suggestedAddress: StandardAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key may appear more than once, and a later value overwrites an earlier one.
            when (reader.selectName(options)) {
                0 -> errorCode = nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> suggestedAddress = nullableStandardAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognized keys are skipped by both name and value, so new server fields
                    // are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a response with all three fields null.
        return ValidateAddressResponse(
                errorCode = errorCode,
                errorMessage = errorMessage,
                suggestedAddress = suggestedAddress
        )
    }

    /**
     * Null input is rejected; callers that must write null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ValidateAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("suggestedAddress")
        nullableStandardAddressAdapter.toJson(writer, value_.suggestedAddress)
        writer.endObject()
    }
}
