/*
 * Converts RetailRefillLimit to and from a JSON object with three required fields. fromJson fills
 * one nullable local per field as names are matched against options and skips unknown names. Only
 * after the closing brace does it check that all three fields were seen. toJson writes the fields
 * in a fixed order. The int adapter serves both count fields, and the BigDecimal adapter is
 * obtained from the supplied Moshi instance.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class RetailRefillLimitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RetailRefillLimit>() {

    /**
     * selectName returns a name's position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refillsRemaining",
        "refillsLimitCopay",
        "currentFillNumber",
    )

    /**
     * javaPrimitiveType gives the primitive int class. This one adapter decodes both
     * refillsRemaining and currentFillNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "refillsRemaining")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "refillsLimitCopay")

    /**
     * 39 is 21 for "GeneratedJsonAdapter(", 17 for "RetailRefillLimit" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("RetailRefillLimit").append(')')
    }

    override fun fromJson(reader: JsonReader): RetailRefillLimit {
        var refillsRemaining: Int? = null
        var refillsLimitCopay: BigDecimal? = null
        var currentFillNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three fields throws unexpectedNull immediately
                // instead of defaulting. A repeated key keeps its last value.
                0 -> refillsRemaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refillsRemaining", "refillsRemaining", reader)
                1 -> refillsLimitCopay = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refillsLimitCopay", "refillsLimitCopay", reader)
                2 -> currentFillNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentFillNumber", "currentFillNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked on its own. For example,
        // {"refillsRemaining":2,"currentFillNumber":3} throws missingProperty for
        // refillsLimitCopay.
        return RetailRefillLimit(
            refillsRemaining = refillsRemaining ?: throw Util.missingProperty("refillsRemaining", "refillsRemaining", reader),
            refillsLimitCopay = refillsLimitCopay ?: throw Util.missingProperty("refillsLimitCopay", "refillsLimitCopay", reader),
            currentFillNumber = currentFillNumber ?: throw Util.missingProperty("currentFillNumber", "currentFillNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RetailRefillLimit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("refillsRemaining")
        intAdapter.toJson(writer, value_.refillsRemaining)
        writer.name("refillsLimitCopay")
        bigDecimalAdapter.toJson(writer, value_.refillsLimitCopay)
        writer.name("currentFillNumber")
        intAdapter.toJson(writer, value_.currentFillNumber)
        writer.endObject()
    }
}
