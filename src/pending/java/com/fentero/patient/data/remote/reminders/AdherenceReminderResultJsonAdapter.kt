/*
 * Reads and writes AdherenceReminderResult as a JSON object in which all four fields are required.
 * fromJson walks the object once and sends each known key, by its index in the options table, to
 * either the shared String adapter or the LocalDateTime adapter. The result is built only after
 * endObject. toJson writes the same four keys in a fixed order. The format of reminderDateTime
 * depends on the LocalDateTime adapter that the supplied Moshi instance provides, so that instance
 * needs one.
 */
package com.fentero.patient.data.remote.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class AdherenceReminderResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdherenceReminderResult>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("templateId", "templateRevisionId", "reminderDateTime", "resultType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "templateId")

  /**
   * This lookup happens at construction, so a missing LocalDateTime adapter fails when this class
   * is created, not on the first parse.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "reminderDateTime")

  override fun toString(): String = "GeneratedJsonAdapter(AdherenceReminderResult)"

  override fun fromJson(reader: JsonReader): AdherenceReminderResult {
    var templateId: String? = null
    var templateRevisionId: String? = null
    var reminderDateTime: LocalDateTime? = null
    var resultType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 3 follow the options order, and -1 means a key not in the table.
      when (reader.selectName(options)) {
        0 -> {
          templateId = stringAdapter.fromJson(reader)
          if (templateId == null) {
            throw Util.unexpectedNull("templateId", "templateId", reader)
          }
        }

        1 -> {
          templateRevisionId = stringAdapter.fromJson(reader)
          if (templateRevisionId == null) {
            throw Util.unexpectedNull("templateRevisionId", "templateRevisionId", reader)
          }
        }

        2 -> {
          reminderDateTime = localDateTimeAdapter.fromJson(reader)
          // Unlike the reminder field of AdherenceDrug, every field here rejects an explicit null.
          if (reminderDateTime == null) {
            throw Util.unexpectedNull("reminderDateTime", "reminderDateTime", reader)
          }
        }

        3 -> {
          resultType = stringAdapter.fromJson(reader)
          if (resultType == null) {
            throw Util.unexpectedNull("resultType", "resultType", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown structured values are
          // passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here even though the rest of the object was read. For
    // example, an object without resultType fails at this point.
    return AdherenceReminderResult(
        templateId = templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
        templateRevisionId = templateRevisionId ?: throw Util.missingProperty("templateRevisionId",
            "templateRevisionId", reader),
        reminderDateTime = reminderDateTime ?: throw Util.missingProperty("reminderDateTime",
            "reminderDateTime", reader),
        resultType = resultType ?: throw Util.missingProperty("resultType", "resultType", reader)
    )
  }

  /**
   * Null input is refused, so callers writing optional values need the nullSafe wrapper named in
   * the message.
   */
  override fun toJson(writer: JsonWriter, value_: AdherenceReminderResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateId")
    stringAdapter.toJson(writer, value_.templateId)
    writer.name("templateRevisionId")
    stringAdapter.toJson(writer, value_.templateRevisionId)
    writer.name("reminderDateTime")
    localDateTimeAdapter.toJson(writer, value_.reminderDateTime)
    writer.name("resultType")
    stringAdapter.toJson(writer, value_.resultType)
    writer.endObject()
  }
}
