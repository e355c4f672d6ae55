/*
 * Reads and writes VerifyOrderPaymentRequest as a JSON object whose three required string keys go
 * through a non-null String adapter and whose optional paymentId goes through a nullable one.
 * fromJson keeps each value in a local until the object closes, then rejects a missing required
 * key. A missing or null paymentId simply leaves it null. toJson always writes all four names in
 * declaration order.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class VerifyOrderPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOrderPaymentRequest>() {
    /**
     * The when branches in fromJson use these positions, 0 to 3, so adding or reordering names
     * means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber", "invoiceNumber", "paymentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "rxNumber"
    )

    /**
     * This adapter is kept apart from stringAdapter because a null result is accepted for
     * paymentId instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "paymentId"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerifyOrderPaymentRequest)"
    }

    override fun fromJson(reader: JsonReader): VerifyOrderPaymentRequest {
        reader.beginObject()

        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null
        var paymentId: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, so
            // {"paymentId":"p1","note":"x"} keeps only p1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                2 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
                // No null check is made, so {"paymentId":null} and an absent paymentId both give
                // null.
                3 -> paymentId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VerifyOrderPaymentRequest(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader),
            paymentId = paymentId
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyOrderPaymentRequest?) {
        // A null request is rejected outright; callers wanting null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value_.invoiceNumber)
        // The name is written even when paymentId is null; whether the pair then appears as null
        // or is dropped depends on the writer's serializeNulls setting.
        writer.name("paymentId")
        nullableStringAdapter.toJson(writer, value_.paymentId)
        writer.endObject()
    }
}
