/*
 * Reads and writes an AddDraveRioRequest as a flat JSON object of six string fields whose keys
 * match the property names. fromJson loops over the keys and collects each value into a nullable
 * local. It builds the request only after endObject, so each of the six keys must be present and
 * non-null. toJson writes all six keys in the same order as options. One String adapter serves
 * every field.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AddDraveRioRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddDraveRioRequest>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches 0
   * to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "drugName",
      "rxBin", "rxPcn", "rxGroupId", "manufacturerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personNumber")

  /**
   * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "AddDraveRioRequest" + 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AddDraveRioRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AddDraveRioRequest {
    // Null here means the key has not been seen yet. If a key appears twice, its last value wins.
    var personNumber: String? = null
    var drugName: String? = null
    var rxBin: String? = null
    var rxPcn: String? = null
    var rxGroupId: String? = null
    var manufacturerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, naming the key, instead of
        // waiting for the missing-property check after the loop.
        0 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber",
            "personNumber", reader)
        1 -> drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName",
            "drugName", reader)
        2 -> rxBin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxBin", "rxBin",
            reader)
        3 -> rxPcn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxPcn", "rxPcn",
            reader)
        4 -> rxGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxGroupId",
            "rxGroupId", reader)
        5 -> manufacturerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("manufacturerId", "manufacturerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"personNumber":"01","drugName":"x"}, this fails on rxBin, the first absent field in
    // this order, with missingProperty.
    return AddDraveRioRequest(
        personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber",
            reader),
        drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
        rxBin = rxBin ?: throw Util.missingProperty("rxBin", "rxBin", reader),
        rxPcn = rxPcn ?: throw Util.missingProperty("rxPcn", "rxPcn", reader),
        rxGroupId = rxGroupId ?: throw Util.missingProperty("rxGroupId", "rxGroupId", reader),
        manufacturerId = manufacturerId ?: throw Util.missingProperty("manufacturerId", "manufacturerId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddDraveRioRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No key is conditional, so the output always holds all six keys and can be read back by
    // fromJson.
    writer.beginObject()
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
