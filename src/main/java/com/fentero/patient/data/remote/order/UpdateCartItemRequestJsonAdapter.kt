/*
 * Reads and writes UpdateCartItemRequest as a JSON object with three members. Both reference
 * strings share one String adapter, and the enrollment flag uses a Boolean adapter. fromJson walks
 * the object once, keeps each value in a nullable local and rejects an explicit null at once.
 * After the object closes, any field still unset triggers a missing-property error. Unknown
 * members are skipped, so extra fields pass silently, and toJson writes the three fields in a
 * fixed order.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCartItemRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCartItemRequest>() {

    /**
     * selectName returns indices 0, 1 and 2 in this name order, so the when branches in fromJson
     * must change along with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("rxNumber", "pharmacyNumber", "enrollInAutoRefill")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "rxNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enrollInAutoRefill")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCartItemRequest)"

    override fun fromJson(reader: JsonReader): UpdateCartItemRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var enrollInAutoRefill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rxNumber = stringAdapter.fromJson(reader)
                    if (rxNumber == null) {
                        throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                    }
                }
                1 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader)
                    if (pharmacyNumber == null) {
                        throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                    }
                }
                2 -> {
                    enrollInAutoRefill = booleanAdapter.fromJson(reader)
                    if (enrollInAutoRefill == null) {
                        throw Util.unexpectedNull("enrollInAutoRefill", "enrollInAutoRefill", reader)
                    }
                }
                -1 -> {
                    // An unrecognised name yields -1. The name and its whole value, nested content
                    // included, are consumed so the reader stays positioned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here never appeared in the JSON, because explicit nulls were already
        // rejected inside the loop.
        return UpdateCartItemRequest(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            enrollInAutoRefill = enrollInAutoRefill ?: throw Util.missingProperty("enrollInAutoRefill", "enrollInAutoRefill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCartItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)

        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)

        writer.name("enrollInAutoRefill")
        booleanAdapter.toJson(writer, value_.enrollInAutoRefill)

        writer.endObject()
    }
}
