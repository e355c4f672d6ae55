/*
 * Converts CartReviewResponse to and from JSON by hand, passing each property to a Moshi adapter
 * fetched once at construction. fromJson walks the object's keys, matches them against a fixed
 * name table and stores each value in a local. It then builds the response, failing on any
 * required property that is null or absent. toJson writes the four keys in a fixed order.
 */
package com.fentero.patient.data.remote.cart

import com.fentero.patient.data.local.refill.ShippingMethodList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CartReviewResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartReviewResponse>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "shippingMethodList", "totalPrice", "rebateAmount", "cartItemDetails")

    private val shippingMethodListAdapter: JsonAdapter<ShippingMethodList> =
            moshi.adapter(ShippingMethodList::class.java, emptySet(), "shippingMethodList")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrice")

    /**
     * This is the same lookup as bigDecimalAdapter; the two differ only in Kotlin type, and
     * fromJson makes the null checks for totalPrice.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "rebateAmount")

    private val listOfCartItemDetailsAdapter: JsonAdapter<List<CartItemDetails>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CartItemDetails::class.java), emptySet(), "cartItemDetails")

    override fun toString(): String = "GeneratedJsonAdapter(CartReviewResponse)"

    override fun fromJson(reader: JsonReader): CartReviewResponse {
        var shippingMethodList: ShippingMethodList? = null
        var totalPrice: BigDecimal? = null
        var rebateAmount: BigDecimal? = null
        var cartItemDetails: List<CartItemDetails>? = null
        reader.beginObject()
        // Keys may appear in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shippingMethodList = shippingMethodListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shippingMethodList", "shippingMethodList",
                                reader)
                1 -> totalPrice = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                // A JSON null and an absent key both leave rebateAmount null, which the response
                // accepts.
                2 -> rebateAmount = nullableBigDecimalAdapter.fromJson(reader)
                3 -> cartItemDetails = listOfCartItemDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartItemDetails", "cartItemDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // unexpectedNull above rejects an explicit null, while missingProperty here rejects a key
        // that never appeared. For example, {"totalPrice":null} fails inside the loop, but an
        // object with no totalPrice key fails here.
        return CartReviewResponse(
                shippingMethodList = shippingMethodList ?: throw Util.missingProperty(
                        "shippingMethodList", "shippingMethodList", reader),
                totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice",
                        reader),
                rebateAmount = rebateAmount,
                cartItemDetails = cartItemDetails ?: throw Util.missingProperty("cartItemDetails",
                        "cartItemDetails", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CartReviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shippingMethodList")
        shippingMethodListAdapter.toJson(writer, value_.shippingMethodList)
        writer.name("totalPrice")
        bigDecimalAdapter.toJson(writer, value_.totalPrice)
        writer.name("rebateAmount")
        // All four names are always written; with a null rebate, the pair is emitted or dropped
        // depending on the writer's serializeNulls setting.
        nullableBigDecimalAdapter.toJson(writer, value_.rebateAmount)
        writer.name("cartItemDetails")
        listOfCartItemDetailsAdapter.toJson(writer, value_.cartItemDetails)
        writer.endObject()
    }
}
