/*
 * Reads and writes NotificationPreferencesResponse as a JSON object of five booleans. Parsing
 * collects each recognised name into a nullable local and skips unrecognised ones. It constructs
 * the response after endObject, failing if any flag is absent or null. Writing emits the five
 * names in declaration order.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationPreferencesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationPreferencesResponse>() {
  /**
   * Position in this list is the case number used in fromJson, from 0 for orderAlertsAndStatus to
   * 4 for newsAndFeatures.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderAlertsAndStatus",
      "prescriptionReminders", "billingAndPayment", "accountManagement", "newsAndFeatures")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "orderAlertsAndStatus")

  /**
   * 53 matches the finished text: a 21-character prefix, a 31-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NotificationPreferencesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationPreferencesResponse {
    reader.beginObject()
    var orderAlertsAndStatus: Boolean? = null
    var prescriptionReminders: Boolean? = null
    var billingAndPayment: Boolean? = null
    var accountManagement: Boolean? = null
    var newsAndFeatures: Boolean? = null
    loop@ while (reader.hasNext()) {
      // Unknown names, reported as -1, are consumed along with their value so extra fields do not
      // break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Later duplicates of a key replace earlier ones; a null result fails at once.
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
    // endObject runs before the result is built, so the reader is left just past this object even
    // when a missing flag then throws.
    reader.endObject()
    // Each elvis throws for a flag never seen; a body lacking newsAndFeatures fails on that name
    // even if the other four parsed.
    return NotificationPreferencesResponse(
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

  public override fun toJson(writer: JsonWriter, value_: NotificationPreferencesResponse?) {
    // Writing null is rejected with an exception instead of emitting a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, false values included, so the output always has exactly five names.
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
