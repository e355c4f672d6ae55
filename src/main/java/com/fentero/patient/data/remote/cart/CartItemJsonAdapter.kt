/*
 * Reads and writes CartItem as a JSON object with three required keys: rxNumber, pharmacyNumber
 * and enrollInAutoRefill. fromJson collects the values in whatever order they arrive and skips
 * unknown keys. It builds the CartItem only after endObject, throwing if any key was absent or
 * null. toJson writes the same three keys in a fixed order.
 */
package com.fentero.patient.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartItemJsonAdapter(moshi: Moshi) : JsonAdapter<CartItem>() {
    /**
     * selectName returns indices 0 to 2 in this list's order, and these indices must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber",
        "pharmacyNumber",
        "enrollInAutoRefill")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "rxNumber")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enrollInAutoRefill")

    override fun toString(): String = "GeneratedJsonAdapter(CartItem)"

    override fun fromJson(reader: JsonReader): CartItem {
        reader.beginObject()
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var enrollInAutoRefill: Boolean? = null
        while (reader.hasNext()) {
            // A key not in options yields -1, and both its name and its value are skipped so the
            // reader stays aligned with the next key.
            when (reader.selectName(options)) {
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
                    "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pharmacyNumber", "pharmacyNumber", reader)
                2 -> enrollInAutoRefill = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enrollInAutoRefill", "enrollInAutoRefill", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"rxNumber":"1","enrollInAutoRefill":true} arrives here with pharmacyNumber
        // still null, so missingProperty is thrown instead of returning a partial CartItem.
        return CartItem(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                "pharmacyNumber", reader),
            enrollInAutoRefill = enrollInAutoRefill ?: throw Util.missingProperty(
                "enrollInAutoRefill", "enrollInAutoRefill", reader)
        )
    }

    /**
     * A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CartItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("enrollInAutoRefill")
        booleanAdapter.toJson(writer, value_.enrollInAutoRefill)
        writer.endObject()
    }
}
