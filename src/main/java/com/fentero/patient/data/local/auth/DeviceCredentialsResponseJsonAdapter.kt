/*
 * Converts DeviceCredentialsResponse to and from a one-field JSON object. fromJson accepts the
 * deviceCredential string in any position, skips every other name, and fails if the field is null
 * or absent; toJson writes the field and refuses a null response.
 */
package com.fentero.patient.data.local.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceCredentialsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceCredentialsResponse>() {

    private val options = Options.of(
        "deviceCredential"
    )

    /**
     * Non-null String adapter; if the key repeats, the later value overwrites the earlier one.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceCredential")

    override fun fromJson(reader: JsonReader): DeviceCredentialsResponse {
        reader.beginObject()
        var deviceCredential: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceCredential = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a missing key is rejected at
                    // construction below.
                    if (deviceCredential === null) {
                        throw Util.unexpectedNull("deviceCredential", "deviceCredential", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"deviceCredential":"x","extra":1} gives a response holding x, while {}
        // throws a missing-property error.
        return DeviceCredentialsResponse(
            deviceCredential = deviceCredential ?: throw Util.missingProperty(
                "deviceCredential",
                "deviceCredential", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceCredentialsResponse?) {
        // A null response is refused instead of written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceCredential")
        stringAdapter.toJson(writer, value_.deviceCredential)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("DeviceCredentialsResponse")
        append(')')
    }
}
