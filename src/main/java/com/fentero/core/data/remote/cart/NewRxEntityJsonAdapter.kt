/*
 * Converts NewRxEntity to and from a JSON object with Moshi. Each value is delegated to a String
 * adapter or a nullable Int adapter, both obtained once from Moshi at construction. fromJson
 * gathers keys in any order into locals and skips unknown keys. It then builds the entity, failing
 * on any required string that is missing or null. toJson writes all five keys in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewRxEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NewRxEntity>() {
  /**
   * selectName returns the index of the matched name in this list, so this order must match the
   * 0–4 branches in fromJson. It returns -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "ndc",
      "prescriberNpi", "prescriberPhoneNumber", "covidTestKitQuantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personNumber")

  /**
   * Uses the boxed Integer type so that a JSON null decodes to Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "covidTestKitQuantity")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NewRxEntity").append(')') }

  override fun fromJson(reader: JsonReader): NewRxEntity {
    var personNumber: String? = null
    var ndc: String? = null
    var prescriberNpi: String? = null
    var prescriberPhoneNumber: String? = null
    var covidTestKitQuantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null value throws unexpectedNull at once, naming the field and
        // the reader's path.
        0 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "personNumber", "personNumber", reader)
        1 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
        2 -> prescriberNpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "prescriberNpi", "prescriberNpi", reader)
        3 -> prescriberPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "prescriberPhoneNumber", "prescriberPhoneNumber", reader)
        // A JSON null and an absent key both leave the quantity null.
        4 -> covidTestKitQuantity = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that never appeared is still null here and triggers missingProperty. Nulls
    // were already rejected inside the loop.
    return NewRxEntity(
        personNumber = personNumber ?: throw Util.missingProperty("personNumber",
            "personNumber", reader),
        ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
        prescriberNpi = prescriberNpi ?: throw Util.missingProperty("prescriberNpi",
            "prescriberNpi", reader),
        prescriberPhoneNumber = prescriberPhoneNumber ?:
            throw Util.missingProperty("prescriberPhoneNumber", "prescriberPhoneNumber", reader),
        covidTestKitQuantity = covidTestKitQuantity)
  }

  override fun toJson(writer: JsonWriter, value_: NewRxEntity?) {
    // Null input is rejected here; nullSafe() wraps this adapter so that it emits JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.name("prescriberNpi")
    stringAdapter.toJson(writer, value_.prescriberNpi)
    writer.name("prescriberPhoneNumber")
    stringAdapter.toJson(writer, value_.prescriberPhoneNumber)
    writer.name("covidTestKitQuantity")
    // Whether a null quantity appears in the output as "covidTestKitQuantity": null depends on the
    // writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.covidTestKitQuantity)
    writer.endObject()
  }
}
