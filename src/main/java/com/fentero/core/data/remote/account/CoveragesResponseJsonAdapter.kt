/*
 * Reads and writes CoveragesResponse as a two-field JSON object, handing the array to a Moshi
 * List<Coverage> adapter that parses each element as a Coverage. fromJson accepts both keys in any
 * order and skips unknown ones. It throws when either value is null or absent. toJson writes
 * defaultCoverageGroupId first and then coverages.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CoveragesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoveragesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("defaultCoverageGroupId",
        "coverages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "defaultCoverageGroupId")

    /**
     * The parameterized List<Coverage> type carries the element type to Moshi; a raw List type
     * would not say how to read each element.
     */
    private val listOfCoverageAdapter: JsonAdapter<List<Coverage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Coverage::class.java), emptySet(),
            "coverages")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CoveragesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CoveragesResponse {
        var defaultCoverageGroupId: String? = null
        var coverages: List<Coverage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for defaultCoverageGroupId, 1 for coverages and -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> defaultCoverageGroupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "defaultCoverageGroupId", "defaultCoverageGroupId", reader)
                // An empty array yields an empty list and is accepted; only a JSON null here
                // throws.
                1 -> coverages = listOfCoverageAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "coverages", "coverages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing checks that defaultCoverageGroupId matches a groupId in coverages; both are kept
        // exactly as read.
        return CoveragesResponse(
            defaultCoverageGroupId = defaultCoverageGroupId ?: throw missingProperty(
                "defaultCoverageGroupId", "defaultCoverageGroupId", reader),
            coverages = coverages ?: throw missingProperty("coverages", "coverages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoveragesResponse?) {
        // A null response throws instead of producing JSON null; use nullSafe() when null must be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultCoverageGroupId")
        stringAdapter.toJson(writer, value.defaultCoverageGroupId)
        writer.name("coverages")
        listOfCoverageAdapter.toJson(writer, value.coverages)
        writer.endObject()
    }
}
