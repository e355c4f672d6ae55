/*
 * Converts ZalnoTroSearchResponse to and from a JSON object with the keys name and strengths, and
 * gets the drug list through a List<ZalnoTroDrug> adapter supplied by Moshi. fromJson collects
 * each known key into a local, skips unknown keys, and then builds the response, throwing if
 * either value is missing. toJson writes both keys in the same order.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util


/**
 * Both properties are required and have no defaults, so unlike ZalnoTroDrugJsonAdapter there is
 * no mask and no reflective constructor.
 */
class ZalnoTroSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalnoTroSearchResponse>() {
    /**
     * selectName returns a position in this list, so 0 is name and 1 is strengths in the branches
     * of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "strengths")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfZalnoTroDrugAdapter: JsonAdapter<List<ZalnoTroDrug>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ZalnoTroDrug::class.java), emptySet(), "strengths")

    override fun toString(): String = "GeneratedJsonAdapter(ZalnoTroSearchResponse)"

    override fun fromJson(reader: JsonReader): ZalnoTroSearchResponse? {
        reader.beginObject()
        var name: String? = null
        var strengths: List<ZalnoTroDrug>? = null
        while (reader.hasNext()) {
            // A repeated key keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are skipped, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here while reading. An absent key gets through the loop
                    // and throws only when the constructor arguments are built below.
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    strengths = listOfZalnoTroDrugAdapter.fromJson(reader)
                    if (strengths == null) {
                        throw Util.unexpectedNull("strengths", "strengths", reader)
                    }
                }
            }
        }
        // The closing brace must be consumed before returning, or the caller's reader is left
        // inside this object.
        reader.endObject()
        // For example, {"name":"x"} leaves strengths null and throws missingProperty for
        // strengths, while "strengths":[] is accepted as an empty list.
        return ZalnoTroSearchResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            strengths = strengths ?: throw Util.missingProperty("strengths", "strengths", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ZalnoTroSearchResponse?) {
        // A null value throws rather than being written as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("strengths")
        listOfZalnoTroDrugAdapter.toJson(writer, value_.strengths)
        writer.endObject()
    }
}
