/*
 * Converts OpportunityPricingDetails to and from JSON with Moshi. The three keys are matched by
 * index in a prebuilt options table, and values go to a string adapter and a list-of-prices
 * adapter fetched once from the Moshi instance. Reading collects each field into a nullable local
 * and rejects an explicit JSON null as soon as it appears. After the object closes, it rejects any
 * key that never appeared. Writing emits all three keys in a fixed order.
 */
package com.fentero.patient.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpportunityPricingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpportunityPricingDetails>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is daysSupply, 1 is
     * quantity and 2 is pricing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("daysSupply", "quantity",
            "pricing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "daysSupply")

    /**
     * The adapter is requested for the parameterized List<OpportunityPrice> type, so Moshi
     * resolves an adapter for the element type as well; the last argument is the property name
     * passed along with the request.
     */
    private val listOfOpportunityPriceAdapter: JsonAdapter<List<OpportunityPrice>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OpportunityPrice::class.java),
                    emptySet(), "pricing")

    override fun toString(): String = "GeneratedJsonAdapter(OpportunityPricingDetails)"

    override fun fromJson(reader: JsonReader): OpportunityPricingDetails {
        reader.beginObject()
        var daysSupply: String? = null
        var quantity: String? = null
        var pricing: List<OpportunityPrice>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. A repeated known key simply
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> daysSupply = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("daysSupply",
                                "daysSupply", reader)
                1 -> quantity = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("quantity", "quantity",
                                reader)
                2 -> pricing = listOfOpportunityPriceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pricing", "pricing",
                                reader)
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed. For example,
        // {"quantity":"30","pricing":[]} reads fine and then throws the missing-property error for
        // daysSupply.
        return OpportunityPricingDetails(daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply",
                "daysSupply", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                pricing = pricing ?: throw Util.missingProperty("pricing", "pricing", reader))
    }

    /**
     * A null top-level value is refused here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OpportunityPricingDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("daysSupply")
        stringAdapter.toJson(writer, value_.daysSupply)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("pricing")
        listOfOpportunityPriceAdapter.toJson(writer, value_.pricing)
        writer.endObject()
    }
}
