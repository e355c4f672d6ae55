/*
 * Converts OtcCartItemDetails to and from JSON with Moshi. fromJson collects each known key into a
 * nullable local and hands the nested otcCartDrug object to the OtcCartDrug adapter that Moshi
 * supplies. It then checks the required values and calls the constructor directly, with no
 * reflection and no default mask. toJson writes the four keys in the same order as options, and no
 * state is kept between calls.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class OtcCartItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OtcCartItemDetails>() {
    /**
     * These are JSON names: valid fills the property isValid, and otcCartDrug fills otcProduct.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "itemPrice", "valid", "otcCartDrug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "personNumber")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "itemPrice")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isValid")
    private val otcCartDrugAdapter: JsonAdapter<OtcCartDrug> = moshi.adapter(OtcCartDrug::class.java, emptySet(), "otcProduct")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OtcCartItemDetails)"
    }

    override fun fromJson(reader: JsonReader): OtcCartItemDetails {
        reader.beginObject()
        var personNumber: String? = null
        var itemPrice: BigDecimal? = null
        var isValid: Boolean? = null
        var otcProduct: OtcCartDrug? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields in the payload do not break
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                // The error helpers take the Kotlin property name first and the JSON key second,
                // for example isValid and valid below.
                0 -> personNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("personNumber", "personNumber", reader)
                // itemPrice is the only optional value; an explicit null and an absent key both
                // give a null price.
                1 -> itemPrice = nullableBigDecimalAdapter.fromJson(reader)
                2 -> isValid = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isValid", "valid", reader)
                3 -> otcProduct = otcCartDrugAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("otcProduct", "otcCartDrug", reader)
            }
        }
        reader.endObject()

        // A key that never appeared surfaces here as missingProperty, which is distinct from the
        // unexpectedNull thrown inside the loop for an explicit JSON null.
        return OtcCartItemDetails(
            personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber", reader),
            itemPrice = itemPrice,
            isValid = isValid ?: throw Util.missingProperty("isValid", "valid", reader),
            otcProduct = otcProduct ?: throw Util.missingProperty("otcProduct", "otcCartDrug", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtcCartItemDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("itemPrice")
        // A null price is written as JSON null, subject to the writer's serializeNulls setting.
        nullableBigDecimalAdapter.toJson(writer, value_.itemPrice)
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name("otcCartDrug")
        otcCartDrugAdapter.toJson(writer, value_.otcProduct)
        writer.endObject()
    }
}
