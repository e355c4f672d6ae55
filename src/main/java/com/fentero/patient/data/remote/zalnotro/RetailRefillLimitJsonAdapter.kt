/*
 * Maps RetailRefillLimit to and from a JSON object with the keys refillsRemaining,
 * refillsLimitCopay and currentFillNumber. The two counts share one Int adapter and the copay uses
 * the BigDecimal adapter; both are resolved from Moshi once, when this adapter is built. fromJson
 * fills nullable locals while scanning names in any order, then requires all three at the end.
 * toJson writes the fields back in declaration order.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class RetailRefillLimitJsonAdapter(moshi: Moshi): JsonAdapter<RetailRefillLimit>() {
  /**
   * Positions in this list are the indices selectName returns in fromJson, so reordering it
   * requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refillsRemaining", "refillsLimitCopay", "currentFillNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "refillsRemaining")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "refillsLimitCopay")

  override fun toString(): String = "GeneratedJsonAdapter(RetailRefillLimit)"

  override fun fromJson(reader: JsonReader): RetailRefillLimit {
    reader.beginObject()
    // Locals start null so a key absent from the input can be told apart from one that was read;
    // for example {"refillsRemaining":2,"currentFillNumber":1} leaves refillsLimitCopay null and
    // fails at construction.
    var refillsRemaining: Int? = null
    var refillsLimitCopay: BigDecimal? = null
    var currentFillNumber: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refillsRemaining = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("refillsRemaining", "refillsRemaining", reader)
        1 -> refillsLimitCopay = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("refillsLimitCopay", "refillsLimitCopay", reader)
        2 -> currentFillNumber = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentFillNumber", "currentFillNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RetailRefillLimit(
        refillsRemaining = refillsRemaining ?: throw Util.missingProperty("refillsRemaining", "refillsRemaining", reader),
        refillsLimitCopay = refillsLimitCopay ?: throw Util.missingProperty("refillsLimitCopay", "refillsLimitCopay", reader),
        currentFillNumber = currentFillNumber ?: throw Util.missingProperty("currentFillNumber", "currentFillNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RetailRefillLimit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output keys appear in this fixed order whatever order the input had.
    writer.beginObject()
    writer.name("refillsRemaining")
    intAdapter.toJson(writer, value.refillsRemaining)
    writer.name("refillsLimitCopay")
    bigDecimalAdapter.toJson(writer, value.refillsLimitCopay)
    writer.name("currentFillNumber")
    intAdapter.toJson(writer, value.currentFillNumber)
    writer.endObject()
  }
}
