/*
 * Serializes DeviceCredentialsRequest as a JSON object with two required strings, deviceId and
 * deviceDescription. fromJson scans the keys in any order, keeps both values in local nullable
 * variables, and ignores unknown keys. It builds the request only after the object closes, so a
 * null or missing value aborts the read with an exception.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceCredentialsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceCredentialsRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceDescription")

  /**
   * One String adapter serves both fields, since neither carries qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")

  override fun toString(): String = "GeneratedJsonAdapter(DeviceCredentialsRequest)"

  override fun fromJson(reader: JsonReader): DeviceCredentialsRequest {
    var deviceId: String? = null
    var deviceDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          deviceId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        1 -> {
          deviceDescription = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceDescription", "deviceDescription", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // deviceId is checked first, so {"deviceDescription":"x"} fails on deviceId, and an object
    // missing both keys also reports deviceId.
    return DeviceCredentialsRequest(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        deviceDescription = deviceDescription ?: throw Util.missingProperty("deviceDescription",
            "deviceDescription", reader)
    )
  }

  /**
   * Throws on a null request, so callers that want null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DeviceCredentialsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    this.stringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceDescription")
    this.stringAdapter.toJson(writer, value_.deviceDescription)
    writer.endObject()
  }
}
