/*
 * Reads and writes OrderDetailAddressResponse as a JSON object with the keys standard and
 * military, each handled by a nullable adapter fetched from Moshi when this adapter is built.
 * fromJson needs no bit mask or reflection: both fields start as null and go straight into the
 * primary constructor.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.address.MilitaryAddressResponse
import com.fentero.core.data.remote.address.StandardAddressResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailAddressResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("standard", "military")

    private val nullableStandardAddressResponseAdapter:
        JsonAdapter<StandardAddressResponse?> =
        moshi.adapter(StandardAddressResponse::class.java, emptySet(), "standard")

    private val nullableMilitaryAddressResponseAdapter:
        JsonAdapter<MilitaryAddressResponse?> =
        moshi.adapter(MilitaryAddressResponse::class.java, emptySet(), "military")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("OrderDetailAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderDetailAddressResponse {
        var standard: StandardAddressResponse? = null
        var military: MilitaryAddressResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys have both name and value skipped so the reader stays aligned; a
            // repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> standard = nullableStandardAddressResponseAdapter.fromJson(reader)
                1 -> military = nullableMilitaryAddressResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty object {} yields a response with both addresses null, because neither field is
        // required.
        return OrderDetailAddressResponse(
            standard = standard,
            military = military,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, even when the value is null.
        writer.beginObject()
        writer.name("standard")
        nullableStandardAddressResponseAdapter.toJson(writer, value_.standard)
        writer.name("military")
        nullableMilitaryAddressResponseAdapter.toJson(writer, value_.military)
        writer.endObject()
    }
}
