/*
 * Converts AccountBalance to and from a JSON object for Moshi. fromJson reads keys in any order
 * into nullable locals, matching each name through a prebuilt options table whose indexes drive
 * the when branches. It builds the object only once every field has been seen. toJson writes all
 * six fields in declaration order. BigDecimal and Boolean values are handled by adapters taken
 * from the Moshi instance passed to the constructor.
 */
package com.fentero.patient.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class AccountBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<AccountBalance>() {

    /**
     * The position of each name here is the value selectName returns, so this list must stay
     * aligned with branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accountBalance", "pastDue30Days", "pastDue60Days", "pastDue90Days",
                "requiredPaymentAmount", "paymentRequiredOverdueBalance")

    /**
     * This one adapter is shared by all five amount fields; the name argument is used only in
     * Moshi's error reports.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "accountBalance")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "paymentRequiredOverdueBalance")

    /**
     * The 39 only presizes the builder, and the text is the same whatever its value.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AccountBalance").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountBalance {
        reader.beginObject()

        var accountBalance: BigDecimal? = null
        var pastDue30Days: BigDecimal? = null
        var pastDue60Days: BigDecimal? = null
        var pastDue90Days: BigDecimal? = null
        var requiredPaymentAmount: BigDecimal? = null
        var paymentRequiredOverdueBalance: Boolean? = null

        while (true) {
            if (reader.hasNext()) {
                // selectName returns -1 for any key not in options.
                when (reader.selectName(options)) {
                    // An explicit JSON null for a field throws at once, instead of leaving the
                    // field unset.
                    0 -> accountBalance = bigDecimalAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("accountBalance", "accountBalance", reader)
                    1 -> pastDue30Days = bigDecimalAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pastDue30Days", "pastDue30Days", reader)
                    2 -> pastDue60Days = bigDecimalAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pastDue60Days", "pastDue60Days", reader)
                    3 -> pastDue90Days = bigDecimalAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pastDue90Days", "pastDue90Days", reader)
                    4 -> requiredPaymentAmount = bigDecimalAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("requiredPaymentAmount", "requiredPaymentAmount", reader)
                    5 -> paymentRequiredOverdueBalance = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("paymentRequiredOverdueBalance", "paymentRequiredOverdueBalance", reader)
                    -1 -> {
                        // An unknown key is skipped together with its value, so extra fields in
                        // the body are ignored.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            } else {
                break
            }
        }

        reader.endObject()
        // A field that never appeared throws missingProperty. The arguments are checked in order,
        // so a body holding only accountBalance fails on pastDue30Days.
        return AccountBalance(
            accountBalance = accountBalance ?: throw Util.missingProperty("accountBalance", "accountBalance", reader),
            pastDue30Days = pastDue30Days ?: throw Util.missingProperty("pastDue30Days", "pastDue30Days", reader),
            pastDue60Days = pastDue60Days ?: throw Util.missingProperty("pastDue60Days", "pastDue60Days", reader),
            pastDue90Days = pastDue90Days ?: throw Util.missingProperty("pastDue90Days", "pastDue90Days", reader),
            requiredPaymentAmount = requiredPaymentAmount ?: throw Util.missingProperty("requiredPaymentAmount", "requiredPaymentAmount", reader),
            paymentRequiredOverdueBalance = paymentRequiredOverdueBalance ?: throw Util.missingProperty("paymentRequiredOverdueBalance", "paymentRequiredOverdueBalance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountBalance?) {
        // Null is rejected here; the adapter must be wrapped with nullSafe() before it can write a
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountBalance")
        bigDecimalAdapter.toJson(writer, value_.accountBalance)
        writer.name("pastDue30Days")
        bigDecimalAdapter.toJson(writer, value_.pastDue30Days)
        writer.name("pastDue60Days")
        bigDecimalAdapter.toJson(writer, value_.pastDue60Days)
        writer.name("pastDue90Days")
        bigDecimalAdapter.toJson(writer, value_.pastDue90Days)
        writer.name("requiredPaymentAmount")
        bigDecimalAdapter.toJson(writer, value_.requiredPaymentAmount)
        writer.name("paymentRequiredOverdueBalance")
        booleanAdapter.toJson(writer, value_.paymentRequiredOverdueBalance)
        writer.endObject()
    }
}
