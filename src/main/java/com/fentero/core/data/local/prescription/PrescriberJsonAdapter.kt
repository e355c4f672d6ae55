/*
 * Converts a Prescriber to and from a JSON object with four string fields, of which only firstName
 * and lastName are required. Reading collects the values in any order, skips names outside options
 * and builds the Prescriber after endObject. Writing emits npi, firstName, lastName and
 * phoneNumber in that order.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class PrescriberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Prescriber>() {
    /**
     * Each name's index here is the case number the when in fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("npi", "firstName",
        "lastName", "phoneNumber")

    /**
     * Both adapters handle String. Results from nullableStringAdapter are stored without a null
     * check, while a null from stringAdapter throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "npi")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    override fun fromJson(reader: JsonReader): Prescriber {
        var npi: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // npi is optional: a JSON null and an absent name both leave it null.
                0 -> npi = nullableStringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName",
                        reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName",
                        reader)
                // phoneNumber follows the same optional rule as npi.
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip the name and the value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"firstName":"A"} with no lastName throws a missing-property error for
        // lastName, while npi and phoneNumber simply stay null.
        return Prescriber(
            npi = npi,
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
                reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            phoneNumber = phoneNumber
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Prescriber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("npi")
        // A null npi or phoneNumber is written as a JSON null, and the writer's serializeNulls
        // setting decides whether the name is kept.
        nullableStringAdapter.toJson(writer, value_.npi)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Prescriber"})"
}
