/*
 * Reads and writes TrackingDetailsResponse as a JSON object with four keys. The three optional
 * strings share one nullable String adapter. carrier uses a non-null adapter, so fromJson rejects
 * a null or missing carrier. Unknown keys are skipped, and when a key repeats, the last value
 * wins.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackingDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingDetailsResponse>() {
    /**
     * The indices 0 to 3 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trackingNumber", "url", "carrier",
        "currentStatus")

    /**
     * Used for trackingNumber, url and currentStatus alike, although it is requested under the
     * trackingNumber name only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "trackingNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carrier")

    /**
     * 45 is the exact result length: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TrackingDetailsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingDetailsResponse {
        var trackingNumber: String? = null
        var url: String? = null
        var carrier: String? = null
        var currentStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackingNumber = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                // Two checks guard carrier: this one catches an explicit JSON null, and the one at
                // construction catches a key that never appeared.
                2 -> carrier = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("carrier", "carrier", reader)
                3 -> currentStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackingDetailsResponse(
            trackingNumber = trackingNumber,
            url = url,
            carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
            currentStatus = currentStatus
        )
    }

    /**
     * Each successful call emits one object that holds all four keys in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: TrackingDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackingNumber")
        nullableStringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("carrier")
        stringAdapter.toJson(writer, value_.carrier)
        writer.name("currentStatus")
        nullableStringAdapter.toJson(writer, value_.currentStatus)
        writer.endObject()
    }
}
