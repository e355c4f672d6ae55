/*
 * Reads and writes ReportOhiRequest as a JSON object with firstName, lastName and ohiOptIn, all
 * required. fromJson gathers each known key into a local nullable variable and builds the object
 * only after endObject, so keys may arrive in any order and unknown keys are skipped. A key that
 * is present but null fails as soon as it is read. A key that never appears fails only at
 * construction. Converting OhiOptIn is left to whichever adapter the Moshi instance supplies for
 * that type.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ReportOhiRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportOhiRequest>() {
  /**
   * The order fixes the indices used in fromJson: 0 is firstName, 1 is lastName and 2 is ohiOptIn.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "ohiOptIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * The outcome for an unrecognised ohiOptIn value depends on this delegated adapter, not on this
   * class.
   */
  private val ohiOptInAdapter: JsonAdapter<OhiOptIn> = moshi.adapter(OhiOptIn::class.java,
      emptySet(), "ohiOptIn")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReportOhiRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ReportOhiRequest {
    var firstName: String? = null
    var lastName: String? = null
    var ohiOptIn: OhiOptIn? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as {"firstName": null} throws from Util.unexpectedNull, which is
        // reported separately from a missing key.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)

        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)

        2 -> ohiOptIn = ohiOptInAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ohiOptIn",
            "ohiOptIn", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught here. For {"firstName":"A","lastName":"B"} the first two checks pass
    // and the ohiOptIn check throws via Util.missingProperty.
    return ReportOhiRequest(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        ohiOptIn = ohiOptIn ?: throw Util.missingProperty("ohiOptIn", "ohiOptIn", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReportOhiRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, in this order, whatever order they were read in.
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("ohiOptIn")
    ohiOptInAdapter.toJson(writer, value_.ohiOptIn)
    writer.endObject()
  }
}
