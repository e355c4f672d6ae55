/*
 * Converts SybeTroAvailabilityDetails to and from JSON. It delegates the count to Moshi's int
 * adapter and the date to whichever LocalDate adapter the Moshi instance provides. fromJson
 * gathers the values into nullable locals while it walks the object, then builds the data class,
 * which makes numCards required and effectiveDate optional. toJson writes both keys every time, in
 * a fixed order.
 */
package com.fentero.core.data.remote.idcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import com.squareup.moshi.internal.Util

class SybeTroAvailabilityDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SybeTroAvailabilityDetails>() {
    /**
     * The index of each name must match the branches in fromJson (0 is numCards, 1 is
     * effectiveDate). Reordering this list would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numCards", "effectiveDate"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "numCards"
    )

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "effectiveDate"
    )


    override fun toString(): String = "GeneratedJsonAdapter(SybeTroAvailabilityDetails)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SybeTroAvailabilityDetails {
        var numCards: Int? = null
        var effectiveDate: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, while an absent key is rejected later. So
                // {"numCards":null} fails with unexpectedNull, and {"effectiveDate":null} fails
                // with missingProperty.
                0 -> numCards = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numCards", "numCards", reader
                )
                1 -> effectiveDate = nullableLocalDateAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields
                    // from the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key repeats, the last value read wins, because each occurrence overwrites the
        // local variable.
        return SybeTroAvailabilityDetails(
            numCards = numCards ?: throw Util.missingProperty(
                "numCards", "numCards", reader
            ),
            effectiveDate = effectiveDate
        )
    }

    /**
     * A null value throws. Callers that need to write nullable values must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SybeTroAvailabilityDetails?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("numCards")
        intAdapter.toJson(writer, value_.numCards)
        writer.name("effectiveDate")
        nullableLocalDateAdapter.toJson(writer, value_.effectiveDate)
        writer.endObject()
    }
}
