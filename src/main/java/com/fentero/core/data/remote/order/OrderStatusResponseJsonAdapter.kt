/*
 * Converts OrderStatusResponse to and from a JSON object with six keys. Every value goes through
 * an adapter that the given Moshi instance resolves once at construction, including the enum types
 * and the nested account balance. In fromJson, status and actionRequired must be present and
 * non-null, while the other four fields default to null when absent or null. Unknown keys are
 * skipped, and a repeated key keeps its last value. toJson passes all six keys in a fixed order,
 * so the two methods agree on names but not necessarily on order with the server.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderStatusResponse>() {
  /**
   * Indexes 0 to 5 here are the branch numbers in fromJson; adding or reordering a name needs the
   * matching branch change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "detailedStatus",
      "message", "actionRequired", "accountBalance", "openProtocol")

  private val statusAdapter: JsonAdapter<OrderStatusResponse.Status> =
      moshi.adapter(OrderStatusResponse.Status::class.java, emptySet(), "status")

  /**
   * One adapter serves both detailedStatus and message (branches 1 and 2), since both are nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "detailedStatus")

  private val actionRequiredAdapter: JsonAdapter<OrderStatusResponse.ActionRequired> =
      moshi.adapter(OrderStatusResponse.ActionRequired::class.java, emptySet(), "actionRequired")

  private val nullableBillingIssueAccountBalanceResponseAdapter:
      JsonAdapter<BillingIssueAccountBalanceResponse?> =
      moshi.adapter(BillingIssueAccountBalanceResponse::class.java, emptySet(), "accountBalance")

  private val nullableOpenProtocolAdapter: JsonAdapter<OrderStatusResponse.OpenProtocol?> =
      moshi.adapter(OrderStatusResponse.OpenProtocol::class.java, emptySet(), "openProtocol")

  /**
   * The capacity of 41 is the exact result length: 21 for "GeneratedJsonAdapter(", plus 19 for
   * "OrderStatusResponse", plus 1 for ")".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OrderStatusResponse {
    var status: OrderStatusResponse.Status? = null
    var detailedStatus: String? = null
    var message: String? = null
    var actionRequired: OrderStatusResponse.ActionRequired? = null
    var accountBalance: BillingIssueAccountBalanceResponse? = null
    var openProtocol: OrderStatusResponse.OpenProtocol? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status throws straight away with the field name, instead of
        // waiting for the missing-property check at the end.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> detailedStatus = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        // actionRequired follows the same non-null rule as status, so the model's non-null field
        // is never given a null.
        3 -> actionRequired = actionRequiredAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "actionRequired", "actionRequired", reader)
        4 -> accountBalance = nullableBillingIssueAccountBalanceResponseAdapter.fromJson(reader)
        5 -> openProtocol = nullableOpenProtocolAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole unknown pair is consumed, including nested objects or arrays, so parsing
          // continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated top-down, so when both required keys are absent, the error names
    // status; {"status":"SHIPPED"} alone fails on actionRequired.
    return OrderStatusResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        detailedStatus = detailedStatus,
        message = message,
        actionRequired = actionRequired ?: throw Util.missingProperty("actionRequired",
            "actionRequired", reader),
        accountBalance = accountBalance,
        openProtocol = openProtocol
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderStatusResponse?) {
    // The adapter rejects a null root; callers that must write null wrap it with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are passed to the writer even when null, and the writer's serializeNulls
    // setting decides whether they appear.
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("detailedStatus")
    nullableStringAdapter.toJson(writer, value_.detailedStatus)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("actionRequired")
    actionRequiredAdapter.toJson(writer, value_.actionRequired)
    writer.name("accountBalance")
    nullableBillingIssueAccountBalanceResponseAdapter.toJson(writer, value_.accountBalance)
    writer.name("openProtocol")
    nullableOpenProtocolAdapter.toJson(writer, value_.openProtocol)
    writer.endObject()
  }
}
