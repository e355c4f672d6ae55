/*
 * Converts between a JSON object and DeviceCredentialsResponse for Moshi. fromJson walks the
 * object's keys and keeps only deviceCredential, and toJson writes that one field back. Both
 * directions pass the string itself to an adapter taken from the supplied Moshi.
 */
package com.fentero.core.data.local.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceCredentialsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceCredentialsResponse>() {
  /**
   * selectName returns index 0 for deviceCredential and -1 for any other key, which is how the
   * when below picks a branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceCredential")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceCredential")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeviceCredentialsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceCredentialsResponse {
    var deviceCredential: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A deviceCredential key holding JSON null fails here, while a repeated key simply
        // overwrites the earlier value.
        0 -> deviceCredential = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceCredential", "deviceCredential", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value is still null only when the key never appeared, so a missing property raises an
    // error instead of building the response.
    return DeviceCredentialsResponse(
        deviceCredential = deviceCredential ?:
            throw Util.missingProperty("deviceCredential", "deviceCredential", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceCredentialsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceCredential")
    stringAdapter.toJson(writer, value_.deviceCredential)
    writer.endObject()
  }
}
