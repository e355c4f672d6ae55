/*
 * Converts OpportunityPricingDetails to and from a JSON object: days supply and quantity as
 * strings, plus a list of OpportunityPrice. All three fields are required, and reading throws if
 * any of them is null or absent. Reading collects the values in any order and skips names not in
 * options. Writing always emits the three names in the same order. The list uses an adapter that
 * Moshi builds for List<OpportunityPrice>, which passes each element to whatever adapter Moshi
 * holds for OpportunityPrice.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.io.IOException

class OpportunityPricingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpportunityPricingDetails>() {
    /**
     * The when branches in fromJson depend on this order: daysSupply is 0, quantity is 1 and
     * pricing is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("daysSupply", "quantity",
        "pricing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "daysSupply")

    /**
     * Types.newParameterizedType keeps the element type. With List::class.java alone, Moshi would
     * not know to read the elements as OpportunityPrice.
     */
    private val listOfOpportunityPriceAdapter: JsonAdapter<List<OpportunityPrice>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        OpportunityPrice::class.java), emptySet(), "pricing")

    override fun fromJson(reader: JsonReader): OpportunityPricingDetails {
        var daysSupply: String? = null
        var quantity: String? = null
        var pricing: List<OpportunityPrice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> daysSupply = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("daysSupply", "daysSupply",
                        reader)
                // Quantity is kept as a string, so a value such as 90 or 90.5 is neither checked
                // nor converted here.
                1 -> quantity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity",
                        reader)
                // An empty JSON array is accepted and gives an empty list; only null or an absent
                // name is rejected.
                2 -> pricing = listOfOpportunityPriceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pricing", "pricing",
                        reader)
                -1 -> {
                    // Unknown name, skip the name and the value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"daysSupply":"30","quantity":"60"} ends the loop with pricing still null, so
        // this call throws a missing-property error for pricing.
        return OpportunityPricingDetails(
            daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply",
                reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            pricing = pricing ?: throw Util.missingProperty("pricing", "pricing", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OpportunityPricingDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daysSupply")
        stringAdapter.toJson(writer, value_.daysSupply)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("pricing")
        // The list is written as a JSON array of price objects, in list order.
        listOfOpportunityPriceAdapter.toJson(writer, value_.pricing)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"OpportunityPricingDetails"})"
}
