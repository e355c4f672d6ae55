/*
 * Converts Pharmacy to and from a JSON object with Moshi. Each field is passed to one of three
 * child adapters that are fetched from the Moshi instance at construction. fromJson accepts keys
 * in any order, matches each one by index against options, and keeps the values in locals. It
 * builds the Pharmacy only after the object closes. toJson writes all ten keys in a fixed order.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PharmacyJsonAdapter(moshi: Moshi) : JsonAdapter<Pharmacy>() {

  /**
   * Each name's position in this list is its case number in fromJson's when, so the list and the
   * cases must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("npi",
      "name",
      "distanceInMiles",
      "addressLine1",
      "addressLine2",
      "city",
      "state",
      "zip",
      "zip4",
      "contactNumber")

  /**
   * This single non-null String adapter serves npi, name and addressLine1, and each use turns a
   * null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "npi")

  /**
   * javaObjectType asks for the boxed Double type, so the adapter can return null for a JSON null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "distanceInMiles")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "addressLine2")

  override fun fromJson(reader: JsonReader): Pharmacy {
    // A null left in a required local after the loop means its key never appeared, because an
    // explicit JSON null for that field has already thrown.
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
      when (reader.selectName(options)) {
        // An explicit null here throws unexpectedNull at once, while a key that never appears is
        // reported later by missingProperty.
        0 -> npi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("npi", "npi", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // If a key appears twice, the later value overwrites the earlier one.
        2 -> distanceInMiles = nullableDoubleAdapter.fromJson(reader)
        3 -> addressLine1 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
        4 -> addressLine2 = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> zip = nullableStringAdapter.fromJson(reader)
        8 -> zip4 = nullableStringAdapter.fromJson(reader)
        9 -> contactNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown key's value, whatever its type, so the next hasNext
          // call sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absent nullable fields stay null, while an absent npi, name or addressLine1 throws here,
    // after the whole object has been read.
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

  override fun toJson(writer: JsonWriter, value: Pharmacy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Required fields go through stringAdapter and nullable ones through the nullable adapters,
    // matching how fromJson reads them.
    writer.beginObject()
    writer.name("npi")
    stringAdapter.toJson(writer, value.npi)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("distanceInMiles")
    nullableDoubleAdapter.toJson(writer, value.distanceInMiles)

    writer.name("addressLine1")
    stringAdapter.toJson(writer, value.addressLine1)

    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value.addressLine2)

    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)

    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)

    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)

    writer.name("zip4")
    nullableStringAdapter.toJson(writer, value.zip4)

    writer.name("contactNumber")
    nullableStringAdapter.toJson(writer, value.contactNumber)

    writer.endObject()
  }

  /**
   * The 30 passed to StringBuilder is only an initial capacity and does not limit the output.
   */
  override fun toString(): String {
    return StringBuilder(30)
        .append("GeneratedJsonAdapter(")
        .append("Pharmacy")
        .append(')')
        .toString()
  }
}
