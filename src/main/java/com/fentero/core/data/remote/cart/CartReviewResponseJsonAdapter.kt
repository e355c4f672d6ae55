/*
 * Maps CartReviewResponse to and from JSON using child Moshi adapters created once in the
 * constructor. fromJson gathers values into nullable locals by options index, then builds the
 * object, and fails when either item list is null or absent. toJson writes all six keys in one
 * fixed order. The key iraM3pPlanAmount carries medicarePaymentPlanAmount in both directions.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.refill.ShippingMethodList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class CartReviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartReviewResponse>() {

    /**
     * The order here matters: selectName returns the index of a matched name, and the when
     * branches in fromJson depend on this exact order, so reorder both together.
     */
    private val options = JsonReader.Options.of(
        "shippingMethodList",
        "totalPrice",
        "rebateAmount",
        "cartItemDetails",
        "otcCartItemDetails",
        "iraM3pPlanAmount"
    )

    private val nullableShippingMethodListAdapter: JsonAdapter<ShippingMethodList?> =
        moshi.adapter(ShippingMethodList::class.java, emptySet(), "shippingMethodList")

    /**
     * Shared by totalPrice, rebateAmount and medicarePaymentPlanAmount, which all have type
     * BigDecimal?.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrice")

    private val listOfCartItemDetailsAdapter: JsonAdapter<List<CartItemDetails>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CartItemDetails::class.java),
            emptySet(),
            "cartItemDetails"
        )

    private val listOfOtcCartItemDetailsAdapter: JsonAdapter<List<OtcCartItemDetails>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OtcCartItemDetails::class.java),
            emptySet(),
            "otcCartItemDetails"
        )

    override fun toJson(writer: JsonWriter, value_: CartReviewResponse?) {
        // The check runs before beginObject, so a null value throws without writing anything.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; how a null is emitted is left to the
        // writer and the child adapter.
        writer.beginObject()
        writer.name("shippingMethodList")
        nullableShippingMethodListAdapter.toJson(writer, value_.shippingMethodList)
        writer.name("totalPrice")
        nullableBigDecimalAdapter.toJson(writer, value_.totalPrice)
        writer.name("rebateAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.rebateAmount)
        writer.name("cartItemDetails")
        listOfCartItemDetailsAdapter.toJson(writer, value_.cartItemDetails)
        writer.name("otcCartItemDetails")
        listOfOtcCartItemDetailsAdapter.toJson(writer, value_.otcCartItemDetails)
        writer.name("iraM3pPlanAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.medicarePaymentPlanAmount)
        writer.endObject()
    }

    /**
     * Reads exactly one object, so the reader must be positioned at its start.
     */
    override fun fromJson(reader: JsonReader): CartReviewResponse {
        var shippingMethodList: ShippingMethodList? = null
        var totalPrice: BigDecimal? = null
        var rebateAmount: BigDecimal? = null
        var cartItemDetails: List<CartItemDetails>? = null
        var otcCartItemDetails: List<OtcCartItemDetails>? = null
        var medicarePaymentPlanAmount: BigDecimal? = null
        reader.beginObject()
        // A key that appears twice overwrites the earlier value, because each branch simply
        // reassigns its local.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values; for example, in
                    // {"foo":1,"totalPrice":12.5} foo is skipped and totalPrice is handled by
                    // branch 1.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shippingMethodList = nullableShippingMethodListAdapter.fromJson(reader)
                }
                1 -> {
                    totalPrice = nullableBigDecimalAdapter.fromJson(reader)
                }
                2 -> {
                    rebateAmount = nullableBigDecimalAdapter.fromJson(reader)
                }
                3 -> {
                    // An explicit JSON null here throws at once, unlike the nullable fields, which
                    // just store null.
                    cartItemDetails = listOfCartItemDetailsAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "cartItemDetails",
                            "cartItemDetails",
                            reader
                        )
                }
                4 -> {
                    otcCartItemDetails = listOfOtcCartItemDetailsAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "otcCartItemDetails",
                            "otcCartItemDetails",
                            reader
                        )
                }
                5 -> {
                    medicarePaymentPlanAmount = nullableBigDecimalAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Absent keys leave their locals null: the nullable fields pass through as null, while a
        // missing list throws missingProperty only after the whole object has been read.
        return CartReviewResponse(
            shippingMethodList = shippingMethodList,
            totalPrice = totalPrice,
            rebateAmount = rebateAmount,
            cartItemDetails = cartItemDetails ?: throw missingProperty(
                "cartItemDetails",
                "cartItemDetails",
                reader
            ),
            otcCartItemDetails = otcCartItemDetails ?: throw missingProperty(
                "otcCartItemDetails",
                "otcCartItemDetails",
                reader
            ),
            medicarePaymentPlanAmount = medicarePaymentPlanAmount
        )
    }

    override fun toString(): String {
        // The text is 21 + 18 + 1 = 40 characters, which matches the initial capacity.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("CartReviewResponse")
            append(')')
        }
    }
}
