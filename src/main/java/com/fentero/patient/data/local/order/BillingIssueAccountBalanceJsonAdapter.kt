/*
 * Converts BillingIssueAccountBalance to and from a JSON object with the required fields
 * amountToPay and totalBalance. fromJson reads both with one BigDecimal adapter and skips unknown
 * names. Because neither parameter has a default, it builds the object directly without a mask;
 * toJson writes both fields back in a fixed order.
 */
package com.fentero.patient.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BillingIssueAccountBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingIssueAccountBalance>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amountToPay",
        "totalBalance",
    )

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must supply one or
     * construction fails; both fields share it.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(
            BigDecimal::class.java,
            emptySet(),
            "amountToPay",
        )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BillingIssueAccountBalance").append(')')
    }

    override fun fromJson(reader: JsonReader): BillingIssueAccountBalance {
        var amountToPay: BigDecimal? = null
        var totalBalance: BigDecimal? = null
        reader.beginObject()
        // No mask is kept: a local still null after the loop means its name never appeared,
        // because an explicit JSON null already threw unexpectedNull inside the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    amountToPay = bigDecimalAdapter.fromJson(reader)
                    if (amountToPay == null) {
                        throw Util.unexpectedNull("amountToPay", "amountToPay", reader)
                    }
                    continue
                }
                1 -> {
                    totalBalance = bigDecimalAdapter.fromJson(reader)
                    if (totalBalance == null) {
                        throw Util.unexpectedNull("totalBalance", "totalBalance", reader)
                    }
                    continue
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Both properties are required; fail if either is missing
        if (amountToPay == null) {
            throw Util.missingProperty("amountToPay", "amountToPay", reader)
        } else if (totalBalance == null) {
            throw Util.missingProperty("totalBalance", "totalBalance", reader)
        } else {
            return BillingIssueAccountBalance(
                amountToPay = amountToPay,
                totalBalance = totalBalance,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingIssueAccountBalance?) {
        // Null values are rejected; wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountToPay")
        bigDecimalAdapter.toJson(writer, value_.amountToPay)
        writer.name("totalBalance")
        bigDecimalAdapter.toJson(writer, value_.totalBalance)
        writer.endObject()
    }
}
