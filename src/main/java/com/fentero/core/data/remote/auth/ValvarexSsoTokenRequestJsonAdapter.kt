/*
 * Serializes ValvarexSsoTokenRequest as a JSON object with rxNumber and pharmacyNumber, and parses
 * it back. Parsing accepts the two names in either order and ignores extra names along with their
 * values. It throws if either field is missing or null. Writing always emits rxNumber first.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ValvarexSsoTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValvarexSsoTokenRequest>() {
  /**
   * Index 0 selects rxNumber and index 1 selects pharmacyNumber in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "rxNumber")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ValvarexSsoTokenRequest").append(')')
        }


  override fun fromJson(reader: JsonReader): ValvarexSsoTokenRequest {
    var rxNumber: String? = null
    var pharmacyNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rxNumber", "rxNumber",
            reader)
        // A duplicate pharmacyNumber key keeps only the last value read.
        1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"rxNumber":"1","x":2} skips x and then throws for the missing pharmacyNumber.
    return ValvarexSsoTokenRequest(
        rxNumber = rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
        pharmacyNumber = pharmacyNumber ?: throw missingProperty("pharmacyNumber",
            "pharmacyNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValvarexSsoTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is fixed, regardless of the order the fields were read in.
    writer.beginObject()
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value.rxNumber)
    writer.name("pharmacyNumber")
    stringAdapter.toJson(writer, value.pharmacyNumber)
    writer.endObject()
  }
}
