/*
 * Converts ScheduledDeliveryOption to and from a JSON object with Moshi. fromJson maps each key
 * through the options table, hands the dates to a shared LocalDate adapter and resourceId to a
 * String adapter, and skips unknown keys. Dates may be null or absent, but resourceId must be
 * present and non-null. toJson writes the four keys in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.LocalDate

internal class ScheduledDeliveryOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduledDeliveryOption>() {
  /**
   * selectName returns positions in this list, so its order must match the 0 to 3 branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("processingDate", "deliveryDate", "shipByDate", "resourceId")

  /**
   * Looked up once at construction, so the Moshi instance must already supply a LocalDate adapter.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "processingDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "resourceId")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ScheduledDeliveryOption").append(')')
  }

  override fun fromJson(reader: JsonReader): ScheduledDeliveryOption {
    return reader.run {
      beginObject()
      var processingDate: LocalDate? = null
      var deliveryDate: LocalDate? = null
      var shipByDate: LocalDate? = null
      var resourceId: String? = null
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> processingDate = nullableLocalDateAdapter.fromJson(reader)
          1 -> deliveryDate = nullableLocalDateAdapter.fromJson(reader)
          2 -> shipByDate = nullableLocalDateAdapter.fromJson(reader)
          // An explicit null throws here at once, e.g. {"resourceId": null}, which is distinct
          // from the absent case checked after endObject.
          3 -> resourceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("resourceId",
              "resourceId", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      endObject()
      // An absent resourceId is only detected now, e.g. {"shipByDate": null} ends with
      // missingProperty.
      ScheduledDeliveryOption(
          processingDate = processingDate,
          deliveryDate = deliveryDate,
          shipByDate = shipByDate,
          resourceId = resourceId ?: throw missingProperty("resourceId", "resourceId", reader)
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScheduledDeliveryOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    return with(writer) {
      beginObject()
      name("processingDate")
      nullableLocalDateAdapter.toJson(writer, value_.processingDate)
      name("deliveryDate")
      nullableLocalDateAdapter.toJson(writer, value_.deliveryDate)
      name("shipByDate")
      nullableLocalDateAdapter.toJson(writer, value_.shipByDate)
      name("resourceId")
      stringAdapter.toJson(writer, value_.resourceId)
      endObject()
    }
  }
}
