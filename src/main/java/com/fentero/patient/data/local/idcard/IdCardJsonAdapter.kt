/*
 * Converts IdCard to and from a JSON object whose keys are the property names. fromJson reads each
 * key, uses selectName to map it to its index in options, and keeps the value in a local variable.
 * When the object ends, it builds the IdCard, failing if a required field never appeared. toJson
 * writes all twelve keys in a fixed order. Two string adapters split the work: one rejects null
 * for the four required fields, and one allows null for the other eight.
 */
package com.fentero.patient.data.local.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdCard>() {
    /**
     * selectName returns a name's position in this list, so its order must match the 0 to 11
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("firstName", "lastName", "middleName", "membershipId",
            "issuerNumber", "rxBin", "rxPCN", "groupId", "memberServicePhoneNumber",
            "valvarexSpecialtyPhoneNumber", "tddPhoneNumber", "pharmacistOnlyPhoneNumber")

    /**
     * Serves firstName, lastName, middleName and membershipId. A JSON null reaching it comes back
     * as null, which the callers turn into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "firstName")

    /**
     * Serves the eight optional fields, where a JSON null becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "issuerNumber")

    override fun toString(): String = "GeneratedJsonAdapter(IdCard)"

    /**
     * Each local starts as null, meaning "not seen yet". If a key repeats, the later value
     * overwrites the earlier one, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): IdCard {
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var membershipId: String? = null
        var issuerNumber: String? = null
        var rxBin: String? = null
        var rxPCN: String? = null
        var groupId: String? = null
        var memberServicePhoneNumber: String? = null
        var valvarexSpecialtyPhoneNumber: String? = null
        var tddPhoneNumber: String? = null
        var pharmacistOnlyPhoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null, as in {"firstName":null}, fails at once with
                    // unexpectedNull instead of waiting for the missing-property check after the
                    // loop.
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                            "lastName", reader)
                }
                2 -> {
                    middleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleName",
                            "middleName", reader)
                }
                3 -> {
                    membershipId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipId",
                            "membershipId", reader)
                }
                4 -> {
                    // An explicit null and an absent key both leave null here, so the result
                    // cannot tell them apart.
                    issuerNumber = nullableStringAdapter.fromJson(reader)

                }
                5 -> {
                    rxBin = nullableStringAdapter.fromJson(reader)

                }
                6 -> {
                    rxPCN = nullableStringAdapter.fromJson(reader)

                }
                7 -> {
                    groupId = nullableStringAdapter.fromJson(reader)

                }
                8 -> {
                    memberServicePhoneNumber = nullableStringAdapter.fromJson(reader)

                }
                9 -> {
                    valvarexSpecialtyPhoneNumber = nullableStringAdapter.fromJson(reader)

                }
                10 -> {
                    tddPhoneNumber = nullableStringAdapter.fromJson(reader)

                }
                11 -> {
                    pharmacistOnlyPhoneNumber = nullableStringAdapter.fromJson(reader)

                }
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra keys in the JSON are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace so the reader is positioned after the object before the
        // result is built.
        reader.endObject()
        // The required fields are checked in this order, so only the first gap is reported. For
        // example, an object with only lastName set fails on firstName.
        return IdCard(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                middleName = middleName ?: throw Util.missingProperty("middleName", "middleName", reader),
                membershipId = membershipId ?: throw Util.missingProperty("membershipId", "membershipId",
                reader),
                issuerNumber = issuerNumber,
                rxBin = rxBin,
                rxPCN = rxPCN,
                groupId = groupId,
                memberServicePhoneNumber = memberServicePhoneNumber,
                valvarexSpecialtyPhoneNumber = valvarexSpecialtyPhoneNumber,
                tddPhoneNumber = tddPhoneNumber,
                pharmacistOnlyPhoneNumber = pharmacistOnlyPhoneNumber
        )
    }

    /**
     * A null IdCard is rejected with an exception, so callers that need nullable output must wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: IdCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose nullable value is null; those values go
        // through nullableStringAdapter, and the writer decides how they appear.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value.middleName)
        writer.name("membershipId")
        stringAdapter.toJson(writer, value.membershipId)
        writer.name("issuerNumber")
        nullableStringAdapter.toJson(writer, value.issuerNumber)
        writer.name("rxBin")
        nullableStringAdapter.toJson(writer, value.rxBin)
        writer.name("rxPCN")
        nullableStringAdapter.toJson(writer, value.rxPCN)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("memberServicePhoneNumber")
        nullableStringAdapter.toJson(writer, value.memberServicePhoneNumber)
        writer.name("valvarexSpecialtyPhoneNumber")
        nullableStringAdapter.toJson(writer, value.valvarexSpecialtyPhoneNumber)
        writer.name("tddPhoneNumber")
        nullableStringAdapter.toJson(writer, value.tddPhoneNumber)
        writer.name("pharmacistOnlyPhoneNumber")
        nullableStringAdapter.toJson(writer, value.pharmacistOnlyPhoneNumber)
        writer.endObject()
    }
}
