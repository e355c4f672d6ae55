/*
 * Converts VerifyOrderPaymentRequest to and from a JSON object with three required string keys and
 * one nullable paymentId. Two adapters are used: a string adapter whose nulls fromJson rejects,
 * and a nullable one for paymentId. fromJson always ends in the primary constructor, and toJson
 * writes the four keys in a fixed order.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyOrderPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyOrderPaymentRequest>() {
    /**
     * selectName returns the index of a name in this list, so the order must match branches 0 to 3
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rxNumber", "pharmacyNumber", "invoiceNumber", "paymentId",
        )

    /**
     * Shared by the three required keys; fromJson turns a null read through it into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "rxNumber",
        )

    /**
     * Lets paymentId hold a JSON null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "paymentId",
        )

    /**
     * The capacity 47 equals the result length: 21 for the prefix, 25 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("VerifyOrderPaymentRequest").append(')')
        }

    /**
     * Reads one JSON object; a repeated key overwrites the earlier value, and unrecognised keys
     * are skipped.
     */
    override fun fromJson(reader: JsonReader): VerifyOrderPaymentRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null
        var paymentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here; an absent key is caught only after the loop.
                0 -> rxNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "rxNumber", "rxNumber", reader,
                        )

                1 -> pharmacyNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pharmacyNumber",
                            "pharmacyNumber", reader,
                        )

                2 -> invoiceNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "invoiceNumber", "invoiceNumber",
                            reader,
                        )

                // paymentId is taken as read, so an explicit null and a missing key both leave it
                // null and cannot be told apart afterwards.
                3 -> paymentId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The three required locals are null only if their keys never appeared, and then
        // missingProperty is thrown; paymentId is passed through unchecked.
        return VerifyOrderPaymentRequest(
            rxNumber =
                rxNumber
                    ?: throw Util.missingProperty(
                        "rxNumber",
                        "rxNumber", reader,
                    ),
            pharmacyNumber =
                pharmacyNumber
                    ?: throw Util.missingProperty(
                        "pharmacyNumber",
                        "pharmacyNumber", reader,
                    ),
            invoiceNumber =
                invoiceNumber
                    ?: throw Util.missingProperty(
                        "invoiceNumber",
                        "invoiceNumber", reader,
                    ),
            paymentId = paymentId
        )
    }

    /**
     * Writes all four keys each call, passing a null paymentId to the nullable adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: VerifyOrderPaymentRequest?,
    ) {
        if (value == null) {
            // Rejects a null top-level value; wrap this adapter with nullSafe to allow writing
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value.rxNumber)

        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value.pharmacyNumber)

        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value.invoiceNumber)

        writer.name("paymentId")
        nullableStringAdapter.toJson(writer, value.paymentId)

        writer.endObject()
    }
}
