/*
 * Converts OrderStatus to and from JSON objects with Moshi, using one delegate adapter per field
 * type, each fetched once when the adapter is constructed. fromJson walks the object's keys,
 * matches each against options by index, and collects values in local variables before building
 * the model. toJson writes all six keys in a fixed order. status and actionRequired are required:
 * an explicit JSON null throws at that key, and a missing key throws once the object has been
 * read. Unknown keys are skipped.
 */
package com.fentero.core.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatus>() {
    /**
     * selectName returns each name's position in this list (0 to 5), and fromJson's when branches
     * rely on that order, so reordering these strings would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "detailedStatus", "message",
        "actionRequired", "accountBalance", "openProtocol"
    )

    private val statusAdapter: JsonAdapter<OrderStatus.Status> =
        moshi.adapter(OrderStatus.Status::class.java, emptySet(), "status")

    /**
     * A single adapter serves both detailedStatus and message because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "detailedStatus")

    private val actionRequiredAdapter: JsonAdapter<OrderStatus.ActionRequired> =
        moshi.adapter(
            OrderStatus.ActionRequired::class.java, emptySet(),
            "actionRequired"
        )

    private val nullableBillingIssueAccountBalanceAdapter:
            JsonAdapter<BillingIssueAccountBalance?> =
        moshi.adapter(
            BillingIssueAccountBalance::class.java, emptySet(),
            "accountBalance"
        )

    private val nullableOpenProtocolAdapter:
            JsonAdapter<OrderStatus.OpenProtocol?> =
        moshi.adapter(
            OrderStatus.OpenProtocol::class.java, emptySet(),
            "openProtocol"
        )

    /**
     * Returns the label GeneratedJsonAdapter(OrderStatus); the builder argument is only its
     * initial capacity.
     */
    override fun toString(): String =
        StringBuilder(33).run {
            append("GeneratedJsonAdapter(").append("OrderStatus").append(')')
            toString()
        }

    /**
     * Locals start null so that, after the loop, a required field that never appeared can be
     * detected.
     */
    override fun fromJson(reader: JsonReader): OrderStatus {
        var status: OrderStatus.Status? = null
        var detailedStatus: String? = null
        var message: String? = null
        var actionRequired: OrderStatus.ActionRequired? = null
        var accountBalance: BillingIssueAccountBalance? = null
        var openProtocol: OrderStatus.OpenProtocol? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws here immediately, rather than waiting for the
                // missing-property check after the loop.
                0 ->
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                // Optional fields accept JSON null, and a key repeated in the object overwrites
                // the earlier value, so the last occurrence wins.
                1 -> detailedStatus = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 ->
                    actionRequired = actionRequiredAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "actionRequired", "actionRequired", reader
                        )
                4 ->
                    accountBalance = nullableBillingIssueAccountBalanceAdapter.fromJson(reader)
                5 ->
                    openProtocol = nullableOpenProtocolAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed; skipping only the name
                    // would leave the reader positioned on a value when the loop next expects a
                    // name.
                    reader.skipValue()
                }
            }
        }

        // Required-field checks run only after the whole object is consumed, so a missing key is
        // reported at the end of the object.
        reader.endObject()
        // Example: {"status":"SHIPPED","message":"x"} fails with a missing actionRequired; adding
        // "actionRequired":"NONE" yields a model whose detailedStatus, accountBalance and
        // openProtocol are all null.
        return OrderStatus(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            detailedStatus = detailedStatus,
            message = message,
            actionRequired = actionRequired ?: throw Util.missingProperty(
                "actionRequired", "actionRequired", reader
            ),
            accountBalance = accountBalance,
            openProtocol = openProtocol
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatus?) {
        // Only non-null values are written, so a nullable OrderStatus must be handled by wrapping
        // this adapter.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable" +
                        " values."
            )
        }

        writer.run {
            // Every key is named, in the same order as options, even when its value is null.
            beginObject()
            name("status")
            statusAdapter.toJson(writer, value_.status)
            name("detailedStatus")
            nullableStringAdapter.toJson(writer, value_.detailedStatus)
            name("message")
            nullableStringAdapter.toJson(writer, value_.message)
            name("actionRequired")
            actionRequiredAdapter.toJson(writer, value_.actionRequired)
            name("accountBalance")
            nullableBillingIssueAccountBalanceAdapter.toJson(writer, value_.accountBalance)
            name("openProtocol")
            nullableOpenProtocolAdapter.toJson(writer, value_.openProtocol)
            endObject()
        }
    }
}
