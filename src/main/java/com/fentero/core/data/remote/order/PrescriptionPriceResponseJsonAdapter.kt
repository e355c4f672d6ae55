/*
 * Reads and writes PrescriptionPriceResponse JSON for Moshi. Names are matched against options,
 * values go into nullable locals, and the object is built only after its closing brace is
 * consumed. drugName and drugStrength are required and must be non-null, while memberCost is
 * optional and may be null.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

internal class PrescriptionPriceResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PrescriptionPriceResponse>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and -1 for any unlisted name, which the loop
     * then skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drugName", "drugStrength",
            "memberCost")

    /**
     * This one adapter is shared by drugName and drugStrength.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "drugName")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "memberCost")

    /**
     * The capacity 47 is the exact length of GeneratedJsonAdapter(PrescriptionPriceResponse): 21 +
     * 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PrescriptionPriceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrescriptionPriceResponse {
        var drugName: String? = null
        var drugStrength: String? = null
        var memberCost: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A drugName that is present but null is rejected here with unexpectedNull. An
                    // absent drugName is caught after the loop with missingProperty.
                    drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName", "drugName",
                            reader)
                }
                1 -> {
                    drugStrength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugStrength",
                            "drugStrength", reader)
                }
                2 -> {
                    // Whether memberCost is null or absent, it ends up null.
                    memberCost = nullableBigDecimalAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: an object with drugName and drugStrength but no memberCost yields a response
        // whose memberCost is null, while an object lacking drugStrength throws missingProperty
        // here.
        return PrescriptionPriceResponse(
                drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
                drugStrength = drugStrength ?: throw Util.missingProperty("drugStrength", "drugStrength", reader),
                memberCost = memberCost
        )
    }

    /**
     * A null value is refused rather than written as JSON null. Wrap the adapter with nullSafe()
     * wherever a null must be written.
     */
    override fun toJson(writer: JsonWriter, value_: PrescriptionPriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.drugName)
        writer.name("drugStrength")
        stringAdapter.toJson(writer, value_.drugStrength)
        writer.name("memberCost")
        nullableBigDecimalAdapter.toJson(writer, value_.memberCost)
        writer.endObject()
    }
}
