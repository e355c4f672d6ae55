/*
 * Maps ValvarexSsoTokenRequest to and from a JSON object holding rxNumber and pharmacyNumber, both
 * required non-null strings. A single String adapter from the given Moshi instance handles both
 * values. fromJson matches keys through options, stores each value in a local variable, and skips
 * anything else. It checks that both keys were present only after endObject. toJson writes
 * rxNumber and then pharmacyNumber.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValvarexSsoTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValvarexSsoTokenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "rxNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ValvarexSsoTokenRequest)"

    override fun fromJson(reader: JsonReader): ValvarexSsoTokenRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0 for rxNumber, 1 for pharmacyNumber and -1 for any other key, following the
            // order in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so
                    // {"rxNumber":"1","rxNumber":"2"} yields rxNumber "2".
                    rxNumber = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                }
                1 -> {
                    pharmacyNumber = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Explicit nulls already threw inside the loop, so a null here means the key never
        // appeared.
        return ValvarexSsoTokenRequest(
            rxNumber = rxNumber ?:
                    throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?:
                    throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValvarexSsoTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        this.stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        this.stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.endObject()
    }
}
