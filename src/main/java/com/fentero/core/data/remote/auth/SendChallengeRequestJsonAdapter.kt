/*
 * Maps SendChallengeRequest to and from a JSON object with the keys emailAddress, type and
 * phoneNumber. It takes two String adapters from the same Moshi instance: a nullable one shared by
 * the two contact fields and a non-null one for type. Parsing stores each matched key in a local
 * variable and skips unknown keys. Afterwards only type is checked, so the contact fields may be
 * absent or null.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SendChallengeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendChallengeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "type",
      "phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailAddress")

  /**
   * This adapter's result is typed non-null, but the type branch in fromJson still turns a null
   * read into Util.unexpectedNull itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SendChallengeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SendChallengeRequest {
    var emailAddress: String? = null
    var type: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent emailAddress and {"emailAddress": null} both leave the field null. No error is
        // raised for either.
        0 -> emailAddress = nullableStringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"emailAddress":"x"} the missing type throws Util.missingProperty, while the absent
    // phoneNumber simply becomes null.
    return SendChallengeRequest(
        emailAddress = emailAddress,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        phoneNumber = phoneNumber,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendChallengeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and both contact fields go through the nullable
    // adapter even when null.
    writer.beginObject()
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
