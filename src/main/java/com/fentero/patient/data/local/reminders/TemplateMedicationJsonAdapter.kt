/*
 * Converts TemplateMedication to and from a JSON object with keys id, name, strength and ndc.
 * Reading matches each name against the options table, hands the value to an Int or String adapter
 * obtained from the Moshi instance, and keeps the results in locals until the object ends. Writing
 * emits the four keys in a fixed order.
 */
package com.fentero.patient.data.local.reminders

import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class TemplateMedicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateMedication>() {

  /**
   * selectName returns an index into this list, so its order must match the when branches 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "strength", "ndc")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(TemplateMedication)"

  override fun fromJson(reader: JsonReader): TemplateMedication {
    var id: Int? = null
    var name: String? = null
    var strength: String? = null
    var ndc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only id may be JSON null; the other three keys throw on an explicit null.
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> strength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength",
            "strength", reader)
        3 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, after the whole object has been read; a
    // repeated key keeps its last value.
    return TemplateMedication(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
        ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateMedication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("strength")
    stringAdapter.toJson(writer, value_.strength)
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.endObject()
  }
}
