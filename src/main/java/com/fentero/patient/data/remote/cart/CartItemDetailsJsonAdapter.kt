/*
 * Converts CartItemDetails to and from a JSON object keyed by rxNumber, pharmacyNumber, itemPrice,
 * enrollInAutoRefill and valid. fromJson walks the object and stores each value in a nullable
 * local, so keys may arrive in any order. It builds the result only after endObject and throws if
 * a required value was missing. toJson always writes all five keys in a fixed order, and it writes
 * itemPrice even when that value is null.
 */
package com.fentero.patient.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CartItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemDetails>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber",
        "pharmacyNumber",
        "itemPrice",
        "enrollInAutoRefill",
        "valid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "rxNumber")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "itemPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "shouldEnrollInAutoRefill")

    override fun toString(): String = "GeneratedJsonAdapter(CartItemDetails)"

    override fun fromJson(reader: JsonReader): CartItemDetails {
        reader.beginObject()
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var itemPrice: BigDecimal? = null
        var shouldEnrollInAutoRefill: Boolean? = null
        var isValid: Boolean? = null
        // If a key appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull. An
                // absent key instead fails after the loop with missingProperty.
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                // itemPrice is the only field that may be null or absent, and in either case it
                // stays null in the result.
                2 -> itemPrice = nullableBigDecimalAdapter.fromJson(reader)
                3 -> shouldEnrollInAutoRefill = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shouldEnrollInAutoRefill", "enrollInAutoRefill", reader)
                4 -> isValid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isValid", "valid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name so the reader stays on the next
                    // key, and extra fields from the server are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only rxNumber and pharmacyNumber reaches this point with
        // both booleans still null. The first missing boolean then throws missingProperty, so no
        // partial object is returned.
        return CartItemDetails(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                "pharmacyNumber", reader),
            itemPrice = itemPrice,
            shouldEnrollInAutoRefill = shouldEnrollInAutoRefill ?: throw Util.missingProperty(
                "shouldEnrollInAutoRefill", "enrollInAutoRefill", reader),
            isValid = isValid ?: throw Util.missingProperty("isValid", "valid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartItemDetails?) {
        if (value_ == null) {
            // This adapter does not write JSON null for a missing value, so callers with nullable
            // values must wrap it as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("itemPrice")
        nullableBigDecimalAdapter.toJson(writer, value_.itemPrice)
        writer.name("enrollInAutoRefill")
        booleanAdapter.toJson(writer, value_.shouldEnrollInAutoRefill)
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }
}
