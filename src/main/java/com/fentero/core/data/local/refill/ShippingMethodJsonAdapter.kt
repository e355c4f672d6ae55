/*
 * Reads and writes a ShippingMethod as a JSON object with a required type and an optional charge.
 * fromJson walks the object's names and hands each value to the adapter Moshi resolved for that
 * property. It builds the result only after the object is closed. toJson always writes type before
 * charge.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * This class can create instances of the `ShippingMethod` type (the adapter Moshi's code generation
 * writes for its `@JsonClass(generateAdapter = true)`).
 */
class ShippingMethodJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingMethod>() {
    /**
     * selectName returns 0 for "type", 1 for "charge", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "charge")

    private val shippingTypeAdapter: JsonAdapter<ShippingType> = moshi.adapter(
        ShippingType::class.java,
        emptySet(),
        "type",
    )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "charge",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ShippingMethod"})"

    override fun fromJson(reader: JsonReader): ShippingMethod {
        var type: ShippingType? = null
        var charge: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type fails at once with unexpectedNull. If "type" appears twice,
                // the later value replaces the earlier one.
                0 -> type = shippingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A null or absent charge stays null and is passed on as such.
                1 -> charge = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type fails here with missingProperty, after the whole object has been read.
        return ShippingMethod(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            charge = charge,
        )
    }

    /**
     * A null ShippingMethod throws instead of writing JSON null; to allow nulls, wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ShippingMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        shippingTypeAdapter.toJson(writer, value_.type)
        writer.name("charge")
        // With a null charge, the name is dropped unless the writer is set to serialize nulls.
        nullableBigDecimalAdapter.toJson(writer, value_.charge)
        writer.endObject()
    }
}
