/*
 * Reads and writes DeliveryOption as a JSON object whose four keys are all required. fromJson
 * matches names against options and fills local nullable variables. It throws unexpectedNull right
 * away when a value is JSON null, and it throws missingProperty after the object closes when a key
 * never appeared. Unknown keys are skipped, and a repeated key keeps its last value. The three
 * dates share one LocalDate adapter taken from the supplied Moshi. Moshi has no built-in LocalDate
 * adapter, so one must be registered there, or constructing this adapter fails.
 */
package com.fentero.core.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate

class DeliveryOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryOption>() {
  /**
   * The index of each name, from 0 to 3, selects the matching branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("processingDate", "deliveryDate",
      "shipByDate", "resourceId")

  /**
   * This one adapter handles all three date fields, because they share the non-null type
   * LocalDate.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "processingDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resourceId")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeliveryOption").append(')')
  }

  /**
   * For example, {"processingDate":…, "deliveryDate":…, "shipByDate":…} with no resourceId reads
   * all three dates, then throws missingProperty for resourceId at construction.
   */
  override fun fromJson(reader: JsonReader): DeliveryOption {
    var processingDate: LocalDate? = null
    var deliveryDate: LocalDate? = null
    var shipByDate: LocalDate? = null
    var resourceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          processingDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("processingDate",
              "processingDate", reader)
        }
        1 -> {
          deliveryDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("deliveryDate",
              "deliveryDate", reader)
        }
        2 -> {
          shipByDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("shipByDate",
              "shipByDate", reader)
        }
        3 -> {
          resourceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("resourceId",
              "resourceId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in declaration order, so the first absent key is the one the error
    // names.
    return DeliveryOption(
        processingDate = processingDate ?: throw missingProperty("processingDate", "processingDate",
            reader),
        deliveryDate = deliveryDate ?: throw missingProperty("deliveryDate", "deliveryDate", reader),
        shipByDate = shipByDate ?: throw missingProperty("shipByDate", "shipByDate", reader),
        resourceId = resourceId ?: throw missingProperty("resourceId", "resourceId", reader)
    )
  }

  /**
   * A null value is refused, and nullSafe must wrap this adapter to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("processingDate")
    localDateAdapter.toJson(writer, value_.processingDate)
    writer.name("deliveryDate")
    localDateAdapter.toJson(writer, value_.deliveryDate)
    writer.name("shipByDate")
    localDateAdapter.toJson(writer, value_.shipByDate)
    writer.name("resourceId")
    stringAdapter.toJson(writer, value_.resourceId)
    writer.endObject()
  }
}
