/*
 * Converts AutoRefillConsentRequest to and from a JSON object with keys rxNumber, pharmacyNumber
 * and consentDecision. Reading decodes each known key into a local and builds the object only
 * after the closing brace, so key order does not matter and a repeated key keeps its last value. A
 * key that is missing or set to null fails the read, and unknown keys are skipped with their
 * values.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoRefillConsentRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AutoRefillConsentRequest>() {
  /**
   * The order here sets the indexes selectName returns: 0 for rxNumber, 1 for pharmacyNumber and 2
   * for consentDecision, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber",
      "consentDecision")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxNumber")

  private val enrollmentConsentDecisionAdapter:
      JsonAdapter<EnrollmentConsentDecision> = moshi.adapter(EnrollmentConsentDecision::class.java,
      emptySet(), "consentDecision")

  /**
   * Capacity 46 is the exact length of the result: 21 for the prefix with its opening parenthesis,
   * 24 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AutoRefillConsentRequest").append(')') }

  override fun fromJson(reader: JsonReader): AutoRefillConsentRequest {
    var rxNumber: String? = null
    var pharmacyNumber: String? = null
    var consentDecision: EnrollmentConsentDecision? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber"
            , "rxNumber", reader)
        1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
        2 -> consentDecision = enrollmentConsentDecisionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("consentDecision", "consentDecision", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each check throws if its key never appeared in the object, since the constructor takes no
    // nulls.
    return AutoRefillConsentRequest(
        rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
        pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
            "pharmacyNumber", reader),
        consentDecision = consentDecision ?: throw Util.missingProperty("consentDecision",
            "consentDecision", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoRefillConsentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value_.rxNumber)
    writer.name("pharmacyNumber")
    stringAdapter.toJson(writer, value_.pharmacyNumber)
    writer.name("consentDecision")
    enrollmentConsentDecisionAdapter.toJson(writer, value_.consentDecision)
    writer.endObject()
  }
}
