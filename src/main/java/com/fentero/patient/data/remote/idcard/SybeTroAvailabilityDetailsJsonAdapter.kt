/*
 * Converts a SybeTroAvailabilityDetails to and from a JSON object with Moshi. numCards is required
 * and effectiveDate is optional. The constructor looks up an Int adapter and a LocalDate adapter
 * from the given Moshi instance, so the instance must be able to supply a LocalDate adapter.
 * fromJson gathers values into locals while it walks the keys, skips unknown keys, and builds the
 * result after endObject. toJson always names both fields in the same order.
 */
package com.fentero.patient.data.remote.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.time.LocalDate

class SybeTroAvailabilityDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SybeTroAvailabilityDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("numCards", "effectiveDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numCards")
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "effectiveDate")

    override fun fromJson(reader: JsonReader): SybeTroAvailabilityDetails {
        var numCards: Int? = null
        var effectiveDate: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for numCards fails immediately as unexpectedNull, because the
                // value is a non-null Int.
                0 -> numCards = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("numCards", "numCards", reader)
                // No null check is made here, so {"numCards":2,"effectiveDate":null} and
                // {"numCards":2} both give a null date.
                1 -> effectiveDate = nullableLocalDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when the object never had numCards, for example
        // {"effectiveDate":"…"}.
        return SybeTroAvailabilityDetails(
                numCards = numCards ?:
                        throw Util.missingProperty("numCards", "numCards", reader),
                effectiveDate = effectiveDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: SybeTroAvailabilityDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numCards")
        intAdapter.toJson(writer, value_.numCards)
        writer.name("effectiveDate")
        // A null date is passed on to the LocalDate adapter, and whether the key appears in the
        // output follows the writer's null-serialization setting.
        nullableLocalDateAdapter.toJson(writer, value_.effectiveDate)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("SybeTroAvailabilityDetails")
                    .append(')')
        }
    }
}
