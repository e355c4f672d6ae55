/*
 * Reads and writes AddOtcProductToCartRequest as a JSON object whose only known field, otcProduct,
 * is handled by a SelbeToCartItem adapter fetched once from Moshi in the constructor.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddOtcProductToCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddOtcProductToCartRequest>() {
    /**
     * selectName returns 0 for otcProduct and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otcProduct")

    private val selbeToCartItemAdapter: JsonAdapter<SelbeToCartItem> = moshi.adapter(
        SelbeToCartItem::class.java, emptySet(), "otcProduct"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AddOtcProductToCartRequest)"

    override fun fromJson(reader: JsonReader): AddOtcProductToCartRequest {
        reader.beginObject()
        var selbeToCartItem: SelbeToCartItem? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null otcProduct value fails immediately, and the error names the JSON
                    // path.
                    selbeToCartItem = selbeToCartItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("otcProduct", "otcProduct", reader)
                }
                -1 -> {
                    // Unrecognised names and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reaching the end of the object without otcProduct raises a missing-property error. If
        // the key is repeated, the last value is kept.
        return AddOtcProductToCartRequest(
            otcProduct = selbeToCartItem
                ?: throw Util.missingProperty("otcProduct", "otcProduct", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddOtcProductToCartRequest?) {
        // Writing null throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otcProduct")
        selbeToCartItemAdapter.toJson(writer, value.otcProduct)
        writer.endObject()
    }
}
