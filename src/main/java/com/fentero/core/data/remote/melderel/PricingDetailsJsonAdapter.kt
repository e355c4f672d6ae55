/*
 * Reads and writes PricingDetails as a JSON object with a single dollarAmount entry. The number
 * itself goes to whatever BigDecimal adapter the supplied Moshi instance provides. That adapter is
 * looked up once, when this adapter is built, and reused on every fromJson and toJson call.
 */
package com.fentero.core.data.remote.melderel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class PricingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PricingDetails>() {

    /**
     * selectName returns index 0 for dollarAmount and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dollarAmount"
    )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "dollarAmount")

    override fun toString(): String {
        // The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for
        // the class name and 1 for the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PricingDetails").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PricingDetails {
        var dollarAmount: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for dollarAmount fails here with unexpectedNull, while an
            // absent key is caught only after the loop by missingProperty; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> dollarAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw unexpectedNull("dollarAmount", "dollarAmount", reader)

                -1 -> {
                    // Unknown keys are consumed as a name and value together, so the reader stays
                    // aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PricingDetails(
            dollarAmount = dollarAmount
                ?: throw missingProperty("dollarAmount", "dollarAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PricingDetails?) {
        // A null PricingDetails is refused rather than written as JSON null; callers who need
        // nulls must use the nullSafe wrapper the message names.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("dollarAmount")
        bigDecimalAdapter.toJson(writer, value_.dollarAmount)
        writer.endObject()
    }
}
