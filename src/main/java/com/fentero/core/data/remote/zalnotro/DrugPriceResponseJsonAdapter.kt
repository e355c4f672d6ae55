/*
 * Converts DrugPriceResponse to and from JSON objects for Moshi, using one adapter for the
 * optional mail quote and one for the retail quote list. Neither property has a constructor
 * default, so fromJson always calls the constructor directly, with no mask or reflection.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrugPriceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrugPriceResponse>() {
    /**
     * Index 0 is mailPricing and 1 is retailPricings, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mailPricing", "retailPricings")

    private val nullableDrugPriceQuoteAdapter: JsonAdapter<DrugPriceQuote?> =
            moshi.adapter(DrugPriceQuote::class.java, emptySet(), "mailPricing")

    private val listOfDrugPriceQuoteAdapter: JsonAdapter<List<DrugPriceQuote>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, DrugPriceQuote::class.java),
                    emptySet(), "retailPricings")

    override fun toString(): String {
        return "GeneratedJsonAdapter(DrugPriceResponse)"
    }

    override fun fromJson(reader: JsonReader): DrugPriceResponse {
        var mailPricing: DrugPriceQuote? = null
        var retailPricings: List<DrugPriceQuote>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An absent key and an explicit null both leave mailPricing null.
                    mailPricing = nullableDrugPriceQuoteAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null list throws here and an absent key throws as a missing
                    // property when the object is built, while an empty array is accepted. A
                    // repeated key keeps the last value.
                    retailPricings =
                            listOfDrugPriceQuoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "retailPricings", "retailPricings", reader)
                }
            }
        }
        reader.endObject()
        return DrugPriceResponse(
            mailPricing = mailPricing,
            retailPricings = retailPricings ?: throw Util.missingProperty("retailPricings",
                    "retailPricings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrugPriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, in options order; mailPricing goes to the nullable
        // adapter even when it is null.
        writer.beginObject()
        writer.name("mailPricing")
        nullableDrugPriceQuoteAdapter.toJson(writer, value_.mailPricing)
        writer.name("retailPricings")
        listOfDrugPriceQuoteAdapter.toJson(writer, value_.retailPricings)
        writer.endObject()
    }
}
