/*
 * Reads and writes MilitaryAddress as a JSON object with four keys, handing each value to an
 * adapter obtained from the given Moshi instance: one per enum type and one String adapter shared
 * by both text fields. fromJson gathers values into nullable locals while scanning keys in any
 * order, then builds the object after endObject(), so every key must be present and non-null.
 * toJson writes the same four keys in a fixed order and rejects a null value.
 */
package com.fentero.core.data.local.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MilitaryAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MilitaryAddress>() {
  /**
   * Returns a fixed label naming MilitaryAddress, and 37 is only the builder's initial capacity.
   */
  public override fun toString(): String =
      buildString(37) {
          append("GeneratedJsonAdapter(").append("MilitaryAddress").append(')')
        }

  /**
   * The position of each name fixes the index selectName returns, 0 for postOfficeType through 3
   * for mpoDesignationNumber, so reordering these names needs matching changes in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postOfficeType", "state", "boxNumber", "mpoDesignationNumber")

  private val militaryPostOfficeTypeAdapter: JsonAdapter<MilitaryAddress.MilitaryPostOfficeType> =
      moshi.adapter(MilitaryAddress.MilitaryPostOfficeType::class.java, emptySet(), "postOfficeType")

  private val militaryStateTypeAdapter: JsonAdapter<MilitaryAddress.MilitaryStateType> =
      moshi.adapter(MilitaryAddress.MilitaryStateType::class.java, emptySet(), "state")

  /**
   * The same String adapter serves both boxNumber and mpoDesignationNumber.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "boxNumber")

  public override fun fromJson(reader: JsonReader): MilitaryAddress {
    var postOfficeType: MilitaryAddress.MilitaryPostOfficeType? = null
    var state: MilitaryAddress.MilitaryStateType? = null
    var boxNumber: String? = null
    var mpoDesignationNumber: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      // selectName matches the current key against the prepared options and returns -1 for any key
      // not listed.
      when (reader.selectName(options)) {
        0 -> {
            val originalValue = militaryPostOfficeTypeAdapter.fromJson(reader)
            // An explicit JSON null fails at once with unexpectedNull, while an absent key fails
            // only after the loop with missingProperty.
            postOfficeType = originalValue ?: throw unexpectedNull("postOfficeType",
                "postOfficeType", reader)
          }
        1 -> {
            val originalValue = militaryStateTypeAdapter.fromJson(reader)
            state = originalValue ?: throw unexpectedNull("state", "state", reader)
          }
        2 -> {
            val originalValue = stringAdapter.fromJson(reader)
            boxNumber = originalValue ?: throw unexpectedNull("boxNumber", "boxNumber", reader)
          }
        3 -> {
            val originalValue = stringAdapter.fromJson(reader)
            mpoDesignationNumber = originalValue ?: throw unexpectedNull("mpoDesignationNumber",
                "mpoDesignationNumber", reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked here in argument order, so an object holding only postOfficeType and
    // state throws missingProperty for boxNumber first.
    return MilitaryAddress(
        postOfficeType = postOfficeType ?: throw missingProperty("postOfficeType", "postOfficeType",
        reader),
        state = state ?: throw missingProperty("state", "state", reader),
        boxNumber = boxNumber ?: throw missingProperty("boxNumber", "boxNumber", reader),
        mpoDesignationNumber = mpoDesignationNumber ?: throw missingProperty("mpoDesignationNumber",
        "mpoDesignationNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MilitaryAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, in the same order as options, because no field of
    // MilitaryAddress can be null.
    writer.beginObject()
    writer.name("postOfficeType")
    militaryPostOfficeTypeAdapter.toJson(writer, value_.postOfficeType)
    writer.name("state")
    militaryStateTypeAdapter.toJson(writer, value_.state)
    writer.name("boxNumber")
    stringAdapter.toJson(writer, value_.boxNumber)
    writer.name("mpoDesignationNumber")
    stringAdapter.toJson(writer, value_.mpoDesignationNumber)
    writer.endObject()
  }
}
