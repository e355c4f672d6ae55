/*
 * Converts a DeliveryDateRange to and from a JSON object with the keys earliestDate and
 * latestDate. One nullable-string adapter handles both values. fromJson picks up whichever known
 * keys appear, skips every other key, and then builds the range. A key that is missing leaves its
 * field null, so an empty object gives a range with both dates null.
 */
package com.fentero.patient.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryDateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryDateRange>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 is earliestDate and 1 is
     * latestDate, which match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("earliestDate", "latestDate")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "earliestDate")

    override fun fromJson(reader: JsonReader): DeliveryDateRange {
        var earliestDate: String? = null
        var latestDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> earliestDate = nullableStringAdapter.fromJson(reader)
                1 -> latestDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryDateRange(earliestDate, latestDate)
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryDateRange?) {
        // A null range is refused here rather than written as JSON null, so callers that allow
        // null must wrap this adapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("earliestDate")
        nullableStringAdapter.toJson(writer, value_.earliestDate)
        writer.name("latestDate")
        nullableStringAdapter.toJson(writer, value_.latestDate)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(DeliveryDateRange)"
}
