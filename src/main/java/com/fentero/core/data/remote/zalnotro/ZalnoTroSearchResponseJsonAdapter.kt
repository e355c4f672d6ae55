/*
 * Converts JSON objects holding a name string and a strengths array to ZalnoTroSearchResponse and
 * back with Moshi. fromJson skips unknown keys, rejects JSON null for either field, and throws
 * missingProperty if either key is absent. The list elements are decoded by the adapter Moshi
 * holds for ZalnoTroDrug. toJson writes both keys in the same order.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ZalnoTroSearchResponse].
 */
@Suppress("UNCHECKED_CAST")
internal class ZalnoTroSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ZalnoTroSearchResponse>() {

    /**
     * selectName returns 0 for name and 1 for strengths; the when branches in fromJson rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "strengths")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfZalnoTroDrugAdapter = moshi.adapter<List<ZalnoTroDrug>>(
        Types.newParameterizedType(List::class.java, ZalnoTroDrug::class.java),
        emptySet(),
        "strengths"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ZalnoTroSearchResponse"})"

    override fun fromJson(reader: JsonReader): ZalnoTroSearchResponse {
        reader.beginObject()
        var name: String? = null
        var strengths: List<ZalnoTroDrug>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Every element goes through the adapter Moshi supplies for ZalnoTroDrug, so one
                // malformed drug fails the whole response.
                1 -> strengths = listOfZalnoTroDrugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strengths", "strengths", reader)
            }
        }
        reader.endObject()
        // Both fields are required, so there is no mask or defaults constructor; a repeated key
        // keeps its last value.
        return ZalnoTroSearchResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            strengths = strengths ?: throw Util.missingProperty("strengths", "strengths", reader)
        )
    }

    /**
     * Null values are refused rather than written as JSON null; callers that need null output must
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ZalnoTroSearchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("strengths"); listOfZalnoTroDrugAdapter.toJson(writer, value.strengths)
        writer.endObject()
    }
}
