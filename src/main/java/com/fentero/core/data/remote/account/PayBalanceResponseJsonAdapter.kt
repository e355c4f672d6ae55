/*
 * Converts PayBalanceResponse to and from a JSON object with the keys status and receiptNumber,
 * handing each value to a Moshi adapter looked up once at construction. Reading walks the object's
 * names, matches each by index against options, and builds the result after endObject. Writing
 * always emits both keys in a fixed order, and writes receiptNumber even when it is null.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PayBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayBalanceResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is status and 1 is
     * receiptNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "receiptNumber")

    private val paymentStatusAdapter: JsonAdapter<PaymentStatus> =
        moshi.adapter(PaymentStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "receiptNumber")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PayBalanceResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): PayBalanceResponse {
        var status: PaymentStatus? = null
        var receiptNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for status throws at once rather than being reported
                    // later as missing; if the key repeats, the last value wins.
                    status = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }
                1 -> {
                    receiptNumber = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent status throws missingProperty here, while an absent receiptNumber simply stays
        // null.
        return PayBalanceResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            receiptNumber = receiptNumber
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PayBalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        paymentStatusAdapter.toJson(writer, value_.status)
        writer.name("receiptNumber")
        nullableStringAdapter.toJson(writer, value_.receiptNumber)
        writer.endObject()
    }
}
