/*
 * Converts CartOptions to and from a JSON object with three keys, handing each value to an adapter
 * that the supplied Moshi instance provides. Reading collects the fields into nullable locals in
 * any key order, then builds CartOptions only after the object is closed. Writing emits the keys
 * in a fixed order. The JSON key paymentRequiredOverdueBalance maps to hasMandatoryOverdueBalance
 * in both directions.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [CartOptions].
 */
class CartOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartOptions>() {

    /**
     * selectName returns a position in this list, so the order here fixes the branch numbers used
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment",
        "addresses",
        "paymentRequiredOverdueBalance"
    )

    private val paymentWrapperAdapter: JsonAdapter<PaymentWrapper> =
        moshi.adapter(PaymentWrapper::class.java, emptySet(), "payment")

    private val addressListAdapter: JsonAdapter<AddressList> =
        moshi.adapter(AddressList::class.java, emptySet(), "addresses")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "hasMandatoryOverdueBalance"
        )

    override fun toString(): String {
        // A capacity of 33 is exactly the length of GeneratedJsonAdapter(CartOptions).
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("CartOptions").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CartOptions {
        // Null here means the key has not been seen yet.
        var payment: PaymentWrapper? = null
        var addresses: AddressList? = null
        var hasMandatoryOverdueBalance: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for any known key throws,
            // naming both the Kotlin property and the JSON key.
            when (reader.selectName(options)) {
                0 -> payment = paymentWrapperAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payment", "payment", reader)

                1 -> addresses =
                    addressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addresses",
                        "addresses",
                        reader
                    )

                2 -> hasMandatoryOverdueBalance = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "hasMandatoryOverdueBalance",
                        "paymentRequiredOverdueBalance",
                        reader
                    )

                -1 -> { // Unknown name, skip it.
                    // Both the name and the value must be consumed, or the reader would be out of
                    // step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object fails here with missingProperty, after endObject has
        // consumed the whole object. For example, {"payment":…,"addresses":…} with no balance key
        // throws for hasMandatoryOverdueBalance.
        return CartOptions(
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
            addresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader),
            hasMandatoryOverdueBalance = hasMandatoryOverdueBalance
                ?: throw Util.missingProperty(
                    "hasMandatoryOverdueBalance",
                    "paymentRequiredOverdueBalance",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartOptions?) {
        // Only non-null values are written, so callers holding a nullable CartOptions need the
        // nullSafe wrapper that the message mentions.
        if (value_ == null) {
            throw NullPointerException(
                "value_" + " was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("payment")
        paymentWrapperAdapter.toJson(writer, value_.payment)
        writer.name("addresses")
        addressListAdapter.toJson(writer, value_.addresses)
        writer.name("paymentRequiredOverdueBalance")
        booleanAdapter.toJson(writer, value_.hasMandatoryOverdueBalance)
        writer.endObject()
    }
}
