/*
 * Turns a NotificationPreferencesRequest into a JSON object and back, reading all five flags
 * through one shared boolean adapter. fromJson matches each name against a fixed option list and
 * keeps each flag in a nullable local. It builds the data class only after the object is closed,
 * so every flag must have appeared. toJson writes all five names in a fixed order.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationPreferencesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationPreferencesRequest>() {
  /**
   * Position in this list is the index selectName returns, so case 0 is orderAlertsAndStatus
   * through case 4 for newsAndFeatures; reordering these names means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderAlertsAndStatus",
      "prescriptionReminders", "billingAndPayment", "accountManagement", "newsAndFeatures")

  /**
   * One primitive boolean adapter serves all five fields, though it is requested under the first
   * field's name.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "orderAlertsAndStatus")

  /**
   * Capacity 52 is the exact length of the result: 21 for the prefix, 30 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NotificationPreferencesRequest").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationPreferencesRequest {
    reader.beginObject()
    var orderAlertsAndStatus: Boolean? = null
    var prescriptionReminders: Boolean? = null
    var billingAndPayment: Boolean? = null
    var accountManagement: Boolean? = null
    var newsAndFeatures: Boolean? = null
    loop@ while (reader.hasNext()) {
      // selectName gives -1 for any name not in options, such as an extra field, which is then
      // skipped together with its value instead of failing the parse.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value; a null result throws rather than being
          // stored.
          orderAlertsAndStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderAlertsAndStatus", "orderAlertsAndStatus", reader)
        }
        1 -> {
          prescriptionReminders = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prescriptionReminders", "prescriptionReminders", reader)
        }
        2 -> {
          billingAndPayment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAndPayment", "billingAndPayment", reader)
        }
        3 -> {
          accountManagement = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountManagement", "accountManagement", reader)
        }
        4 -> {
          newsAndFeatures = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsAndFeatures", "newsAndFeatures", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Any flag still null here never appeared, so its missingProperty call throws; for example, an
    // object holding only four of the five names fails.
    return NotificationPreferencesRequest(
        orderAlertsAndStatus = orderAlertsAndStatus ?: throw Util.missingProperty("orderAlertsAndStatus",
            "orderAlertsAndStatus", reader),
        prescriptionReminders = prescriptionReminders ?: throw Util.missingProperty("prescriptionReminders",
            "prescriptionReminders", reader),
        billingAndPayment = billingAndPayment ?: throw Util.missingProperty("billingAndPayment",
            "billingAndPayment", reader),
        accountManagement = accountManagement ?: throw Util.missingProperty("accountManagement",
            "accountManagement", reader),
        newsAndFeatures = newsAndFeatures ?: throw Util.missingProperty("newsAndFeatures",
            "newsAndFeatures", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationPreferencesRequest?) {
    // Null is refused, so callers that may hold null need the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderAlertsAndStatus")
    booleanAdapter.toJson(writer, value_.orderAlertsAndStatus)
    writer.name("prescriptionReminders")
    booleanAdapter.toJson(writer, value_.prescriptionReminders)
    writer.name("billingAndPayment")
    booleanAdapter.toJson(writer, value_.billingAndPayment)
    writer.name("accountManagement")
    booleanAdapter.toJson(writer, value_.accountManagement)
    writer.name("newsAndFeatures")
    booleanAdapter.toJson(writer, value_.newsAndFeatures)
    writer.endObject()
  }
}
