/*
 * Converts OktaLoginRequest to and from a JSON object with the keys username and password, using
 * Moshi. Reading walks the object once, matching each key against a fixed option table and passing
 * its value to one shared nullable String adapter. Writing emits both keys in a fixed order.
 * Neither field is required, so an absent key or an explicit JSON null both leave that field null.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OktaLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OktaLoginRequest>() {
  /**
   * The positions here must match the when branches in fromJson: index 0 is username and index 1
   * is password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username",
      "password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OktaLoginRequest").append(')') }

  public override fun fromJson(reader: JsonReader): OktaLoginRequest {
    var username: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key and its value are skipped.
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> username = nullableStringAdapter.fromJson(reader)
        1 -> password = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OktaLoginRequest(
        username = username,
        password = password,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OktaLoginRequest?) {
    // Null is refused here rather than written. Wrapping this adapter with nullSafe makes Moshi
    // write JSON null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    // Whether a null field appears as "username": null or is left out depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
