/*
 * Converts a DrugPriceQuote to and from a JSON object with Moshi, handing each property to a
 * per-type adapter obtained from the Moshi instance at construction. Reading gathers the
 * properties into local nullable variables by matching names against the options table, then
 * builds the quote and throws if a required property was never seen. Writing emits all six names
 * in declaration order, each value through its adapter.
 */
package com.fentero.core.data.remote.zalnotro

import com.fentero.core.data.remote.cart.LineOfBusiness
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrugPriceQuoteJsonAdapter(moshi: Moshi) :
        JsonAdapter<DrugPriceQuote>() {
    /**
     * selectName returns a name's index in this table, so the order here must match the when
     * branches in fromJson, from 0 for pharmacyNpi to 5 for pharmacyName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pharmacyNpi",
            "ndc", "thirtyDays", "ninetyDays", "lineOfBusiness", "pharmacyName")

    /**
     * Shared by the two non-null string properties, pharmacyNpi and ndc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pharmacyNpi")

    /**
     * Shared by thirtyDays and ninetyDays, so a JSON null for either leaves that property null
     * instead of failing.
     */
    private val nullableDrugPriceAdapter: JsonAdapter<DrugPrice?> =
            moshi.adapter(DrugPrice::class.java, emptySet(), "thirtyDays")

    private val lineOfBusinessAdapter: JsonAdapter<LineOfBusiness> =
            moshi.adapter(LineOfBusiness::class.java, emptySet(), "lineOfBusiness")

    /**
     * The same String type as stringAdapter, but used for pharmacyName, which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pharmacyName")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DrugPriceQuote").append(')')
    }

    override fun fromJson(reader: JsonReader): DrugPriceQuote {
        // Every property starts null, so after the loop a required one that is still null means
        // its name never appeared.
        var pharmacyNpi: String? = null
        var ndc: String? = null
        var thirtyDays: DrugPrice? = null
        var ninetyDays: DrugPrice? = null
        var lineOfBusiness: LineOfBusiness? = null
        var pharmacyName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name so the reader stays positioned at
                    // the next name.
                    reader.skipValue()
                }
                // An explicit JSON null for a required property throws here, while an absent one
                // is caught after the loop by missingProperty.
                0 -> pharmacyNpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pharmacyNpi", "pharmacyNpi", reader)
                1 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc",
                        "ndc", reader)
                // A missing or null price stays null; the model's getDoseQuantity then falls back
                // from the 30-day to the 90-day details.
                2 -> thirtyDays = nullableDrugPriceAdapter.fromJson(reader)
                3 -> ninetyDays = nullableDrugPriceAdapter.fromJson(reader)
                4 -> lineOfBusiness = lineOfBusinessAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lineOfBusiness", "lineOfBusiness", reader)
                5 -> pharmacyName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required properties are checked only after endObject, so an object holding just ndc and
        // lineOfBusiness fails on pharmacyNpi.
        return DrugPriceQuote(
                pharmacyNpi = pharmacyNpi ?: throw Util.missingProperty("pharmacyNpi",
                        "pharmacyNpi", reader),
                ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                thirtyDays = thirtyDays,
                ninetyDays = ninetyDays,
                lineOfBusiness = lineOfBusiness ?:
                        throw Util.missingProperty("lineOfBusiness", "lineOfBusiness", reader),
                pharmacyName = pharmacyName
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrugPriceQuote?) {
        // This adapter handles only non-null quotes, so a null value throws instead of being
        // written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are always written in this fixed order, whatever order the input JSON used.
        writer.beginObject()
        writer.name("pharmacyNpi")
        stringAdapter.toJson(writer, value_.pharmacyNpi)
        writer.name("ndc")
        stringAdapter.toJson(writer, value_.ndc)
        writer.name("thirtyDays")
        nullableDrugPriceAdapter.toJson(writer, value_.thirtyDays)
        writer.name("ninetyDays")
        nullableDrugPriceAdapter.toJson(writer, value_.ninetyDays)
        writer.name("lineOfBusiness")
        lineOfBusinessAdapter.toJson(writer, value_.lineOfBusiness)
        writer.name("pharmacyName")
        nullableStringAdapter.toJson(writer, value_.pharmacyName)
        writer.endObject()
    }
}
