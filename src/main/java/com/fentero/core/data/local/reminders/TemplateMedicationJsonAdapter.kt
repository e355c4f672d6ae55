/*
 * Reads and writes TemplateMedication as a JSON object through Moshi. fromJson fills locals from
 * keys matched by index in options, skips unknown keys, and builds the object only after
 * endObject. It throws if name, strength or ndc is null or absent, while id may be null or
 * missing. toJson writes all four keys in a fixed order.
 */
package com.fentero.core.data.local.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class can create instances of the `TemplateMedication` type.
 */
class TemplateMedicationJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateMedication>() {
    /**
     * selectName returns these positions, so the branch numbers in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "strength", "ndc")

    /**
     * The boxed Integer type lets this adapter carry a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * This one adapter is shared by name, strength and ndc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(${"TemplateMedication"})"

    override fun fromJson(reader: JsonReader): TemplateMedication {
        var id: Int? = null
        var name: String? = null
        var strength: String? = null
        var ndc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a missing key both leave id null.
                0 -> id = nullableIntAdapter.fromJson(reader)
                // A null result for a required string throws unexpectedNull, naming the field and
                // the reader's path.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> strength = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("strength", "strength", reader)

                3 -> ndc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ndc", "ndc", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their variable null, so a missing name, strength or ndc throws
        // missingProperty. If a key repeats, the last value wins.
        return TemplateMedication(
            id = id,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
            ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TemplateMedication?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("strength")
        stringAdapter.toJson(writer, value_.strength)
        writer.name("ndc")
        stringAdapter.toJson(writer, value_.ndc)
        writer.endObject()
    }
}
