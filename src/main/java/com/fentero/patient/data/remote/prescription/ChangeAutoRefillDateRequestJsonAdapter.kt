/*
 * Reads and writes ChangeAutoRefillDateRequest as a JSON object keyed rxNumber, pharmacyNumber and
 * nextRefillDate. Parsing walks the keys through an options table, decodes each value with an
 * adapter fetched from Moshi up front, and checks that all three were present before constructing
 * the request. Serialising writes the same three keys in fixed order.
 */
package com.fentero.patient.data.remote.prescription

import com.squareup.moshi.JsonAdapter

import java.time.LocalDate

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class ChangeAutoRefillDateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeAutoRefillDateRequest>() {
    /**
     * Positions here are the selectName results matched by branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber", "nextRefillDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rxNumber")

    /**
     * Moshi has no built-in LocalDate adapter, so one must be registered on this Moshi instance or
     * construction throws; that adapter also fixes the date's JSON form.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "nextRefillDate")

    override fun toString(): String = "GeneratedJsonAdapter(ChangeAutoRefillDateRequest)"

    override fun fromJson(reader: JsonReader): ChangeAutoRefillDateRequest {
        reader.beginObject()

        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var nextRefillDate: LocalDate? = null

        while (reader.hasNext()) {
            // A return of -1 means the key is not listed, so its name and value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> rxNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)

                1 -> pharmacyNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)

                // A JSON null date throws immediately rather than leaving the field unset.
                2 -> nextRefillDate = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextRefillDate", "nextRefillDate", reader)
            }
        }

        reader.endObject()

        // Any key absent from the object throws missingProperty, such as an object carrying only
        // rxNumber and pharmacyNumber.
        return ChangeAutoRefillDateRequest(
            rxNumber = rxNumber
                ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber
                ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            nextRefillDate = nextRefillDate
                ?: throw Util.missingProperty("nextRefillDate", "nextRefillDate", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangeAutoRefillDateRequest?) {
        // Writing null is rejected; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)

        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)

        writer.name("nextRefillDate")
        localDateAdapter.toJson(writer, value_.nextRefillDate)

        writer.endObject()
    }
}
