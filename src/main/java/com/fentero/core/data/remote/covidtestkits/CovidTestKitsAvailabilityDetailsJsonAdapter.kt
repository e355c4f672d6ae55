/*
 * Converts CovidTestKitsAvailabilityDetails to and from JSON with Moshi. The constructor resolves
 * one delegate adapter per field type once, and both directions reuse them. fromJson reads every
 * key into a nullable local, matching names by their index in options. It builds the data class
 * only after endObject, so each of the three fields must be present and non-null. toJson writes
 * the same three keys in a fixed order.
 */
package com.fentero.core.data.remote.covidtestkits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CovidTestKitsAvailabilityDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CovidTestKitsAvailabilityDetails>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is copayAmount, 1 is
   * allowedKitsPerMember and 2 is availableKitDetails.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("copayAmount",
      "allowedKitsPerMember",
      "availableKitDetails")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "copayAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "allowedKitsPerMember")

  /**
   * Each list element is read and written through whatever adapter Moshi supplies for
   * CovidTestKitsAvailablePerMember.
   */
  private val listOfCovidTestKitsAvailablePerMemberAdapter:
      JsonAdapter<List<CovidTestKitsAvailablePerMember>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CovidTestKitsAvailablePerMember::class.java), emptySet(), "availableKitDetails")

  /**
   * The capacity of 54 is the exact length: 21 characters for the prefix, 32 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(") .append("CovidTestKitsAvailabilityDetails") .append(')') }

  override fun fromJson(reader: JsonReader): CovidTestKitsAvailabilityDetails {
    var copayAmount: BigDecimal? = null
    var allowedKitsPerMember: Int? = null
    var availableKitDetails: List<CovidTestKitsAvailablePerMember>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with an explicit JSON null fails here, while a repeated key just
          // overwrites the earlier value.
          copayAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copayAmount",
              "copayAmount", reader)
        }
        1 -> {
          allowedKitsPerMember = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedKitsPerMember",
              "allowedKitsPerMember", reader)
        }
        2 -> {
          availableKitDetails = listOfCovidTestKitsAvailablePerMemberAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("availableKitDetails", "availableKitDetails", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so fields the
          // class does not model are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are still null at this point and raise a missing-property error,
    // which is separate from the explicit-null error above.
    return CovidTestKitsAvailabilityDetails(
        copayAmount = copayAmount ?: throw Util.missingProperty("copayAmount", "copayAmount",
            reader),
        allowedKitsPerMember = allowedKitsPerMember ?: throw
            Util.missingProperty("allowedKitsPerMember", "allowedKitsPerMember", reader),
        availableKitDetails = availableKitDetails ?: throw
            Util.missingProperty("availableKitDetails", "availableKitDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CovidTestKitsAvailabilityDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("copayAmount")
    bigDecimalAdapter.toJson(writer, value_.copayAmount)
    writer.name("allowedKitsPerMember")
    intAdapter.toJson(writer, value_.allowedKitsPerMember)
    writer.name("availableKitDetails")
    listOfCovidTestKitsAvailablePerMemberAdapter.toJson(writer, value_.availableKitDetails)
    writer.endObject()
  }
}
