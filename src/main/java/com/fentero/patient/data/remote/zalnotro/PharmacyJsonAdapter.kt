/*
 * Converts Pharmacy objects to and from JSON objects with Moshi, using the ten property names as
 * keys. fromJson reads fields in any order into local holders and skips unknown names. It then
 * builds the Pharmacy and fails if npi, name or addressLine1 is absent. toJson writes all ten keys
 * in a fixed order. The three delegate adapters come from the Moshi instance once, at
 * construction.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PharmacyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pharmacy>() {
  /**
   * The position of each name is the index that selectName returns and that the when branches in
   * fromJson match, so reordering this list without changing them would fill the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("npi", "name", "distanceInMiles",
      "addressLine1", "addressLine2", "city", "state", "zip", "zip4", "contactNumber")

  /**
   * Used for npi, name and addressLine1; a JSON null read through it is turned into an
   * unexpectedNull error in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "npi")

  /**
   * Uses the boxed Double type, whose Moshi adapter accepts JSON null, so a missing distance is
   * read as Kotlin null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "distanceInMiles")

  /**
   * Used for the optional text fields, so a JSON null is stored as null instead of raising an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressLine2")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Pharmacy").append(')') }

  /**
   * For example, {"npi":"1","name":"A","addressLine1":"B","x":5} yields a Pharmacy with every
   * optional field null, and "x" is ignored; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Pharmacy {
    var npi: String? = null
    var name: String? = null
    var distanceInMiles: Double? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var zip4: String? = null
    var contactNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here at once, while an absent field is only
        // caught after the loop.
        0 -> npi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("npi", "npi",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> distanceInMiles = nullableDoubleAdapter.fromJson(reader)
        3 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("addressLine1", "addressLine1", reader)
        4 -> addressLine2 = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> zip = nullableStringAdapter.fromJson(reader)
        8 -> zip4 = nullableStringAdapter.fromJson(reader)
        9 -> contactNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the whole value, including nested objects or arrays, leaves
          // the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only now, so an absent key throws missingProperty naming that
    // key and the reader's path.
    return Pharmacy(
        npi = npi ?: throw Util.missingProperty("npi", "npi", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        distanceInMiles = distanceInMiles,
        addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1",
            reader),
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zip = zip,
        zip4 = zip4,
        contactNumber = contactNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: Pharmacy?) {
    if (value_ == null) {
      // A null Pharmacy is rejected, since this adapter always writes an object.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional keys are written even when null; whether they appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("npi")
    stringAdapter.toJson(writer, value_.npi)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("distanceInMiles")
    nullableDoubleAdapter.toJson(writer, value_.distanceInMiles)
    writer.name("addressLine1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("zip4")
    nullableStringAdapter.toJson(writer, value_.zip4)
    writer.name("contactNumber")
    nullableStringAdapter.toJson(writer, value_.contactNumber)
    writer.endObject()
  }
}
