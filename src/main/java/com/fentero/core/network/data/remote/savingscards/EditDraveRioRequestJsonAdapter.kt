/*
 * Reads and writes an EditDraveRioRequest as a flat JSON object of seven required string keys
 * named like its properties. fromJson accepts the keys in any order and sends each matched key
 * through the one String adapter into a nullable local. It skips unknown keys, and after endObject
 * it builds the request, failing on the first missing field. toJson writes the seven keys in
 * options order, coverageProfileId first, so its output parses back through fromJson.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class EditDraveRioRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditDraveRioRequest>() {
  /**
   * Indexes 0 to 6 follow this order. Because coverageProfileId is first, each shared field sits
   * one index later than in AddDraveRioRequest.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverageProfileId",
      "personNumber", "drugName", "rxBin", "rxPcn", "rxGroupId", "manufacturerId")

  /**
   * One String adapter, fetched once at construction, is reused for all seven fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "coverageProfileId")

  /**
   * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "EditDraveRioRequest" + 1 for ')'.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EditDraveRioRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EditDraveRioRequest {
    // Each local stays null until its key is read. A null after the loop means the key never
    // appeared.
    var coverageProfileId: String? = null
    var personNumber: String? = null
    var drugName: String? = null
    var rxBin: String? = null
    var rxPcn: String? = null
    var rxGroupId: String? = null
    var manufacturerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws unexpectedNull at once with the key name, so a null never
        // reaches the locals.
        0 -> coverageProfileId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("coverageProfileId", "coverageProfileId", reader)
        1 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber",
            "personNumber", reader)
        2 -> drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName",
            "drugName", reader)
        3 -> rxBin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxBin", "rxBin",
            reader)
        4 -> rxPcn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxPcn", "rxPcn",
            reader)
        5 -> rxGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxGroupId",
            "rxGroupId", reader)
        // Index 6 is the last entry in options. Adding a key means extending both options and this
        // when with matching indexes.
        6 -> manufacturerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("manufacturerId", "manufacturerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so an object missing both coverageProfileId and
    // rxBin reports coverageProfileId.
    return EditDraveRioRequest(
        coverageProfileId = coverageProfileId ?: throw Util.missingProperty("coverageProfileId",
            "coverageProfileId", reader),
        personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber",
            reader),
        drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
        rxBin = rxBin ?: throw Util.missingProperty("rxBin", "rxBin", reader),
        rxPcn = rxPcn ?: throw Util.missingProperty("rxPcn", "rxPcn", reader),
        rxGroupId = rxGroupId ?: throw Util.missingProperty("rxGroupId", "rxGroupId", reader),
        manufacturerId = manufacturerId ?: throw Util.missingProperty("manufacturerId",
            "manufacturerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EditDraveRioRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike fromJson, which accepts keys in any order, this writes them in a fixed order matching
    // options.
    writer.beginObject()
    writer.name("coverageProfileId")
    stringAdapter.toJson(writer, value.coverageProfileId)
    writer.name("personNumber")
    stringAdapter.toJson(writer, value.personNumber)
    writer.name("drugName")
    stringAdapter.toJson(writer, value.drugName)
    writer.name("rxBin")
    stringAdapter.toJson(writer, value.rxBin)
    writer.name("rxPcn")
    stringAdapter.toJson(writer, value.rxPcn)
    writer.name("rxGroupId")
    stringAdapter.toJson(writer, value.rxGroupId)
    writer.name("manufacturerId")
    stringAdapter.toJson(writer, value.manufacturerId)
    writer.endObject()
  }
}
