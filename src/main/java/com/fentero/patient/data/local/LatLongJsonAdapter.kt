/*
 * Converts LatLong to and from a JSON object with latitude and longitude fields, both required and
 * non-null. Reading matches names against a fixed option list, sends both numbers through one
 * shared Double adapter, skips unknown names and builds the object only after the closing brace.
 */
package com.fentero.patient.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LatLongJsonAdapter(moshi: Moshi) : JsonAdapter<LatLong>() {

    /**
     * Option indices drive fromJson: 0 is latitude, 1 is longitude, and any other name selects -1.
     */
    private val options = Options.of(
        "latitude",
        "longitude"
    )

    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): LatLong {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // An explicit JSON null fails here; a key absent altogether is caught later,
                    // when the object is built.
                    if (latitude === null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude === null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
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
        // A repeated key keeps its last value; for example {"latitude":1.5,"longitude":2.0,"x":3}
        // gives LatLong(1.5, 2.0) with x skipped.
        return LatLong(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LatLong?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("LatLong")
        append(')')
    }
}
