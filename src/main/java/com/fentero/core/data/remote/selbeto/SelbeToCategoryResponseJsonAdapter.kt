/*
 * Reads and writes SelbeToCategoryResponse as a JSON object with two required strings and a
 * required products list. The list adapter is built from a List<SelbeToProductResponse>
 * parameterized type, so each element goes through Moshi's adapter for SelbeToProductResponse.
 * fromJson accepts keys in any order, skips unknown ones and throws when a field is null or
 * absent; toJson writes the three fields in fixed order.
 */
package com.fentero.core.data.remote.selbeto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SelbeToCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelbeToCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categoryName", "pricingType",
            "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "categoryName")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class token would lose
     * to erasure.
     */
    private val listOfSelbeToProductResponseAdapter:
            JsonAdapter<List<SelbeToProductResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SelbeToProductResponse::class.java), emptySet(), "products")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SelbeToCategoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SelbeToCategoryResponse {
        var categoryName: String? = null
        var pricingType: String? = null
        var products: List<SelbeToProductResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("categoryName", "categoryName", reader)
                1 -> pricingType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pricingType", "pricingType", reader)
                // An empty array yields an empty list and is accepted; only a JSON null or a
                // missing products key fails.
                2 -> products = listOfSelbeToProductResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"categoryName":"c","pricingType":"p"}, the loop ends with products still
        // null, so construction throws missingProperty for products.
        return SelbeToCategoryResponse(
                categoryName = categoryName ?: throw Util.missingProperty("categoryName",
                        "categoryName", reader),
                pricingType = pricingType ?: throw Util.missingProperty("pricingType",
                        "pricingType", reader),
                products = products ?: throw Util.missingProperty("products", "products",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelbeToCategoryResponse?) {
        // Null values are rejected; wrap with nullSafe() to permit them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("pricingType")
        stringAdapter.toJson(writer, value_.pricingType)
        writer.name("products")
        listOfSelbeToProductResponseAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
