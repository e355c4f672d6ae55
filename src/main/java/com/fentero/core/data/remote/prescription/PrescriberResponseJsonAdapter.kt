/*
 * Converts PrescriberResponse to and from a JSON object using Moshi's String adapter, which is
 * held twice under a nullable type and a non-null type. fromJson loops over the keys, dispatches
 * each one by its index in options and skips unknown keys. After the loop it requires that
 * firstName and lastName were present, while npi and phoneNumber default to null. toJson writes
 * all four keys in the fixed order npi, firstName, lastName, phoneNumber.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrescriberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrescriberResponse>() {
    /**
     * The index order (0 npi, 1 firstName, 2 lastName, 3 phoneNumber) must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("npi", "firstName", "lastName", "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "npi")

    /**
     * This is the same String lookup as nullableStringAdapter, but the non-null type lets fromJson
     * reject null for the name fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(PrescriberResponse)"

    override fun fromJson(reader: JsonReader): PrescriberResponse {
        var npi: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    npi = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // A "firstName": null entry fails here, but a missing firstName key fails only
                    // after the object ends.
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so a repeated key keeps its last value. For example, an object
        // with only npi and firstName fails on lastName.
        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader)
        }
        if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader)
        }
        return PrescriberResponse(
                npi = npi,
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PrescriberResponse?) {
        // Null input is rejected, so callers must use nullSafe to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("npi")
        nullableStringAdapter.toJson(writer, value_.npi)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
