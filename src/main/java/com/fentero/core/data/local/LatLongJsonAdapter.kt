/*
 * Reads and writes a LatLong as a JSON object with latitude and longitude fields, handing each
 * number to a Double adapter taken from the given Moshi. fromJson matches field names against a
 * prebuilt options table, skips unknown fields and throws when either field is null or absent.
 * toJson writes both fields in a fixed order and throws on a null value.
 */
package com.fentero.core.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [LatLong].
 */
class LatLongJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatLong>() {

    /**
     * The order here sets the indexes that selectName returns: 0 means latitude and 1 means
     * longitude, so reordering these names requires changing the when branches too.
     */
    private val options = JsonReader.Options.of(
        "latitude",
        "longitude"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "latitude"
    )

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("LatLong")
        append(')')
    }

    /**
     * 0: latitude
     * 1: longitude
     */
    override fun fromJson(reader: JsonReader): LatLong {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            reader.selectName(options).also { index ->
                when (index) {
                    0 -> {
                        latitude = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    }

                    1 -> {
                        longitude = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                    -1 -> {
                        // selectName does not consume a name it fails to match, so skipName and
                        // skipValue drop both parts of an unknown field such as "altitude".
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        }
        reader.endObject()
        // A field missing from the object leaves its local null, which turns into a
        // missingProperty error here; a repeated field keeps its last value.
        return LatLong(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LatLong?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
