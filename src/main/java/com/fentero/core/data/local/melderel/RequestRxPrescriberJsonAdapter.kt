/*
 * Reads a RequestRxPrescriber from a JSON object, and writes one to a JSON object, whose keys are
 * the property names. fromJson accepts keys in any order and stores each value in a local. It
 * builds the object only after the closing brace, failing if a required key never appeared. toJson
 * always writes all eleven keys in one fixed order. Two string adapters obtained from the supplied
 * Moshi instance handle every value: one is used for required fields and the other for fields that
 * may be null.
 */
package com.fentero.core.data.local.melderel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RequestRxPrescriberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestRxPrescriber>() {
    /**
     * Each name's position in this list is its case number in fromJson's when block, so reordering
     * the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "npi",
        "firstName",
        "lastName",
        "middleName",
        "suffix",
        "addressLine1",
        "addressLine2",
        "city",
        "state",
        "zipCode",
        "phoneNumber"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "npi"
    )

    /**
     * Uses the same String type as stringAdapter; its nullable declared type lets fromJson keep a
     * JSON null instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "middleName"
    )

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("RequestRxPrescriber").append(')')
        }
    }

    /**
     * Every local starts as null, so after the loop a null left in a required field means its key
     * was absent.
     */
    override fun fromJson(reader: JsonReader): RequestRxPrescriber {
        var npi: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var suffix: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there. A
            // repeated key simply overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // unknown keys are tolerated rather than rejected.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here with unexpectedNull. For
                    // example, {"npi": null} throws at this point, while a body without npi fails
                    // later with missingProperty.
                    npi = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("npi", "npi", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastName", "lastName", reader)
                }
                // Optional fields accept JSON null and also stay null when their key is absent.
                3 ->
                    middleName = nullableStringAdapter.fromJson(reader)
                4 -> {
                    suffix = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    addressLine1 = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("addressLine1", "addressLine1", reader)
                }
                6 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("city", "city", reader)
                }
                8 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("state", "state", reader)
                }
                9 -> {
                    zipCode = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("zipCode", "zipCode", reader)
                }
                10 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("phoneNumber", "phoneNumber", reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so when several are missing only the
        // first one, starting with npi, is reported.
        return RequestRxPrescriber(
            npi = npi ?: throw missingProperty("npi", "npi", reader),
            firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
            middleName = middleName,
            suffix = suffix,
            addressLine1 = addressLine1
                ?: throw missingProperty("addressLine1", "addressLine1", reader),
            addressLine2 = addressLine2,
            city = city ?: throw missingProperty("city", "city", reader),
            state = state ?: throw missingProperty("state", "state", reader),
            zipCode = zipCode ?: throw missingProperty("zipCode", "zipCode", reader),
            phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader)
        )
    }

    /**
     * Null is rejected outright; a caller that must write a null prescriber has to wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RequestRxPrescriber?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("npi")
        stringAdapter.toJson(writer, value.npi)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("middleName")
        // Nullable fields are passed even when null, so whether a key such as middleName appears
        // with a null value is left to the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value.suffix)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
