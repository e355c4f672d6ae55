/*
 * Converts an OpportunityPrice, a days-supply string paired with a BigDecimal price, to and from a
 * JSON object. fromJson gathers both values in any order and skips names it does not recognise. It
 * builds the object only after endObject, so a missing field is reported only once the whole
 * object has been read. toJson always writes daysSupply first and price second.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException
import java.math.BigDecimal

class OpportunityPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpportunityPrice>() {
    /**
     * The index of each name is the case number used by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("daysSupply", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "daysSupply")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "price")

    override fun fromJson(reader: JsonReader): OpportunityPrice {
        var daysSupply: String? = null
        var price: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Moshi's String adapter reads with nextString, which also accepts a JSON number,
                // so both "30" and 30 arrive as the string 30.
                0 -> daysSupply = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("daysSupply", "daysSupply",
                        reader)
                // The price is required: if its adapter yields null, reading fails at this point
                // rather than storing null.
                1 -> price = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // Unknown name, skip the name and the value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null fails inside the loop, but an absent name fails only here, after
        // endObject. Unknown fields skipped earlier therefore never hide the error.
        return OpportunityPrice(
            daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply",
                reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OpportunityPrice?) {
        // Writing a null OpportunityPrice is refused outright; only a nullSafe() wrapper turns it
        // into a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daysSupply")
        stringAdapter.toJson(writer, value_.daysSupply)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OpportunityPrice"})"
}
