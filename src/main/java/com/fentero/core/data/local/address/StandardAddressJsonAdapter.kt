/*
 * Reads and writes StandardAddress as a JSON object through Moshi. The options table gives each
 * expected name an index for fromJson. Two string adapters separate the four required fields from
 * the nullable second line. Reading fails when a required field is null or absent. Writing always
 * emits all five names in constructor order.
 */
package com.fentero.core.data.local.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StandardAddressJsonAdapter(moshi: Moshi) : JsonAdapter<StandardAddress>() {
    /**
     * The order of these names sets the indexes returned by selectName in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLine1",
        "addressLine2", "city", "state", "zip")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addressLine1")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "addressLine2")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StandardAddress").append(')')
    }

    /**
     * Each field starts as null so that a missing field can be told apart after the loop. If a
     * name appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): StandardAddress {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, before the object has
                // been fully read.
                0 -> addressLine1 =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
                            "addressLine1", reader)
                // addressLine2 is the only field that accepts null or absence; it then stays null.
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                    reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                    reader)
                4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared throws missingProperty, naming that field.
        return StandardAddress(
                addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1",
                    reader),
                addressLine2 = addressLine2,
                city = city ?: throw Util.missingProperty("city", "city", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandardAddress?) {
        // Null is rejected here; a caller wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        // A null second line is passed on as-is; whether it appears as JSON null depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }
}
