/*
 * Reads and writes a NextAvailableRefillDateRange as a JSON object with the keys earliestDate and
 * latestDate, and hands each date to the LocalDate adapter that the given Moshi instance supplies.
 * Reading matches keys through a prebuilt options table, skips any other key, and fails on a null
 * or absent date. Writing emits both keys in a fixed order.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class NextAvailableRefillDateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<NextAvailableRefillDateRange>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 for earliestDate, 1 for
     * latestDate, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("earliestDate", "latestDate")

    /**
     * One LocalDate adapter serves both fields, so the JSON form of a date depends on whatever
     * LocalDate adapter is registered with this Moshi instance.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "earliestDate")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NextAvailableRefillDateRange").append(')')
    }

    override fun fromJson(reader: JsonReader): NextAvailableRefillDateRange {
        var earliestDate: LocalDate? = null
        var latestDate: LocalDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a date is rejected here at once, while a repeated key
                // simply overwrites the earlier value.
                0 -> earliestDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earliestDate",
                        "earliestDate", reader)
                1 -> latestDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestDate",
                        "latestDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both dates must have appeared; for example, an object holding only earliestDate throws a
        // missing-property error for latestDate.
        return NextAvailableRefillDateRange(
            earliestDate = earliestDate ?: throw Util.missingProperty("earliestDate", "earliestDate",
                    reader),
            latestDate = latestDate ?: throw Util.missingProperty("latestDate", "latestDate",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NextAvailableRefillDateRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("earliestDate")
        localDateAdapter.toJson(writer, value_.earliestDate)
        writer.name("latestDate")
        localDateAdapter.toJson(writer, value_.latestDate)
        writer.endObject()
    }
}
