/*
 * Converts DrugPrice to and from a JSON object with the keys coverage, coveredDrug and
 * pricingDetails, passing each value to a delegate adapter obtained from the given Moshi instance.
 * Reading matches keys by position in the options table and skips unknown keys; coverage and
 * coveredDrug are required, while pricingDetails may be null or absent. The nested pricingDetails
 * object is read and written by whichever adapter Moshi supplies for DrugPriceDetails.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrugPriceJsonAdapter(moshi: Moshi) : JsonAdapter<DrugPrice>() {

    /**
     * Positions 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("coverage", "coveredDrug", "pricingDetails")
    private val drugPriceCoverageAdapter = moshi.adapter<DrugPriceCoverage>(DrugPriceCoverage::class.java, emptySet(), "coverage")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "coveredDrug")
    private val nullableDrugPriceDetailsAdapter = moshi.adapter<DrugPriceDetails?>(DrugPriceDetails::class.java, emptySet(), "pricingDetails")

    override fun toString(): String = "GeneratedJsonAdapter(DrugPrice)"

    override fun fromJson(reader: JsonReader): DrugPrice {
        var coverage: DrugPriceCoverage? = null
        var coveredDrug: Boolean? = null
        var pricingDetails: DrugPriceDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> coverage = drugPriceCoverageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverage", "coverage", reader)
            1 -> coveredDrug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coveredDrug", "coveredDrug", reader)
            // A null pricingDetails is kept rather than rejected, so a DrugPrice can hold coverage
            // data with no price breakdown.
            2 -> pricingDetails = nullableDrugPriceDetailsAdapter.fromJson(reader)
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // A missing coverage or coveredDrug throws only after the whole object has been consumed;
        // for example, {"coveredDrug": true} fails on coverage.
        return DrugPrice(
            coverage = coverage ?: throw Util.missingProperty("coverage", "coverage", reader),
            coveredDrug = coveredDrug ?: throw Util.missingProperty("coveredDrug", "coveredDrug", reader),
            pricingDetails = pricingDetails
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrugPrice?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverage")
        drugPriceCoverageAdapter.toJson(writer, value_.coverage)
        writer.name("coveredDrug")
        booleanAdapter.toJson(writer, value_.coveredDrug)
        writer.name("pricingDetails")
        // The pricingDetails key is written even when the value is null.
        nullableDrugPriceDetailsAdapter.toJson(writer, value_.pricingDetails)
        writer.endObject()
    }
}
