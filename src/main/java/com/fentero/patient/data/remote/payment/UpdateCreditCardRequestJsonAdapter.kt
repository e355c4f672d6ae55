/*
 * Converts UpdateCreditCardRequest to and from a JSON object with a single expiration key. The
 * month value itself is handled by whatever YearMonth adapter the Moshi instance supplies. Reading
 * matches names through a prebuilt option table, skips unknown keys, and rejects an explicit null
 * or a missing expiration. Writing always emits the key and refuses a null request.
 */
package com.fentero.patient.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.YearMonth

/**
 * [JsonAdapter] for [UpdateCreditCardRequest].
 */
class UpdateCreditCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCreditCardRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("expiration")
    private val yearMonthAdapter: JsonAdapter<YearMonth> =
        moshi.adapter(YearMonth::class.java, emptySet(), "expiration")

    override fun fromJson(reader: JsonReader): UpdateCreditCardRequest {
        var expiration: YearMonth? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for expiration and -1 for any other name, whose name and value
            // are then both skipped.
            when (reader.selectName(options)) {
                0 -> expiration = yearMonthAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiration", "expiration", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If expiration appears twice, the last value read is the one kept.
        return UpdateCreditCardRequest(
            expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCreditCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiration")
        yearMonthAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCreditCardRequest)"
}
