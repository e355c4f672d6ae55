/*
 * Reads and writes VerifyChallengeRequest as a JSON object with the keys emailId, passcode,
 * challengeId and phoneId. fromJson consumes the object in one pass, sending each matched key to
 * the nullable or non-null String adapter and skipping unknown keys. After the closing brace it
 * builds the object, failing only when passcode is missing. toJson is the reverse path and writes
 * all four keys in a fixed order.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerifyChallengeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyChallengeRequest>() {
  /**
   * The indices 0 to 3 here pair with the when branches below, so a reordering must be mirrored
   * there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailId", "passcode",
      "challengeId", "phoneId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passcode")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VerifyChallengeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): VerifyChallengeRequest {
    var emailId: String? = null
    var passcode: String? = null
    var challengeId: String? = null
    var phoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailId = nullableStringAdapter.fromJson(reader)
        // A present but null passcode is rejected right away, before the remaining keys are read.
        1 -> passcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcode",
            "passcode", reader)

        2 -> challengeId = nullableStringAdapter.fromJson(reader)
        3 -> phoneId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"emailId":"e"} passcode is still null here, so Util.missingProperty throws. The other
    // three fields may remain null.
    return VerifyChallengeRequest(
        emailId = emailId,
        passcode = passcode ?: throw Util.missingProperty("passcode", "passcode", reader),
        challengeId = challengeId,
        phoneId = phoneId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyChallengeRequest?) {
    // The error text suggests nullSafe, which lets a null request be written as JSON null instead
    // of throwing.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailId")
    nullableStringAdapter.toJson(writer, value_.emailId)
    writer.name("passcode")
    stringAdapter.toJson(writer, value_.passcode)
    writer.name("challengeId")
    nullableStringAdapter.toJson(writer, value_.challengeId)
    writer.name("phoneId")
    nullableStringAdapter.toJson(writer, value_.phoneId)
    writer.endObject()
  }
}
