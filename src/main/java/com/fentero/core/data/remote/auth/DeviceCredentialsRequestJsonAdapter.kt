/*
 * Maps DeviceCredentialsRequest to a JSON object with deviceId and deviceDescription, and back.
 * One shared String adapter handles both values. fromJson collects them into nullable locals as
 * names arrive, skipping unknown names, and constructs the object only when both are set. toJson
 * writes them in a fixed order.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeviceCredentialsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceCredentialsRequest>() {

    /**
     * Position in this list fixes the index: 0 is deviceId and 1 is deviceDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeviceCredentialsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceCredentialsRequest {
        var deviceId: String? = null
        var deviceDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately instead of being treated as absent.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceId",
                        "deviceId", reader)
                1 -> deviceDescription = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceDescription",
                        "deviceDescription", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, so the reader is positioned at the next name
                    // again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because the class has var properties, the returned object can still be changed after
        // parsing.
        return DeviceCredentialsRequest(
            deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
            deviceDescription = deviceDescription ?: throw missingProperty("deviceDescription", "deviceDescription",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceCredentialsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceDescription")
        stringAdapter.toJson(writer, value.deviceDescription)
        writer.endObject()
    }
}
