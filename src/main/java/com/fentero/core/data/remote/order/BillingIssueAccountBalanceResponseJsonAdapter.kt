/*
 * Converts BillingIssueAccountBalanceResponse to and from JSON objects with Moshi. Keys can arrive
 * in any order and are matched by their index in options. Each number goes through a BigDecimal
 * adapter obtained from the given Moshi instance. fromJson collects fields into nullable locals
 * and checks the required ones only after the object closes, while toJson writes all four keys in
 * a fixed order.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class BillingIssueAccountBalanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingIssueAccountBalanceResponse>()
{
    /**
     * The order of these names fixes the indices that selectName returns in fromJson: 0
     * amountToPay, 1 totalBalance, 2 courtesyLimit, 3 orderAmount. Reordering the names without
     * changing the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amountToPay",
            "totalBalance", "courtesyLimit", "orderAmount")

    /**
     * Used for the two required amounts; a JSON null read through it is rejected in fromJson, not
     * by this adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amountToPay")

    /**
     * Uses the same BigDecimal lookup as above but is typed nullable, so a JSON null for
     * courtesyLimit or orderAmount is kept as null.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "courtesyLimit")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("BillingIssueAccountBalanceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BillingIssueAccountBalanceResponse {
        var amountToPay: BigDecimal? = null
        var totalBalance: BigDecimal? = null
        var courtesyLimit: BigDecimal? = null
        var orderAmount: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required amount fails here with unexpectedNull, while a
                // key that never appears fails later with missingProperty.
                0 -> amountToPay = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amountToPay", "amountToPay",
                                reader)

                1 -> totalBalance = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalBalance", "totalBalance",
                                reader)

                // A missing key and an explicit null both leave courtesyLimit null.
                2 -> courtesyLimit = nullableBigDecimalAdapter.fromJson(reader)

                3 -> orderAmount = nullableBigDecimalAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only here, after the whole object is consumed. For example,
        // {"amountToPay":5} still fails on totalBalance even though amountToPay parsed.
        return BillingIssueAccountBalanceResponse(
            amountToPay = amountToPay ?: throw Util.missingProperty("amountToPay",
                    "amountToPay", reader),
            totalBalance = totalBalance ?: throw Util.missingProperty("totalBalance",
                    "totalBalance", reader),
            courtesyLimit = courtesyLimit,
            orderAmount = orderAmount
        )
    }

    /**
     * A null value throws, so callers that must write null wrap this adapter with nullSafe(). Null
     * optional amounts are passed to the nullable adapter, and whether their key then appears
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BillingIssueAccountBalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountToPay")
        bigDecimalAdapter.toJson(writer, value_.amountToPay)
        writer.name("totalBalance")
        bigDecimalAdapter.toJson(writer, value_.totalBalance)
        writer.name("courtesyLimit")
        nullableBigDecimalAdapter.toJson(writer, value_.courtesyLimit)
        writer.name("orderAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.orderAmount)
        writer.endObject()
    }
}
