/*
 * Converts CarouselData to and from a JSON object with the keys id, title and description. Reading
 * matches each key against a fixed option list, fills three nullable locals, and builds the object
 * only after the closing brace. Writing emits the three keys in a fixed order through the shared
 * String and Int adapters.
 */
package com.fentero.patient.ui.home.carousel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CarouselDataJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselData>() {

    /**
     * The index order here is what the selectName branches 0, 1 and 2 below rely on, so reordering
     * the keys would swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CarouselData {
        var id: String? = null
        var title: Int? = null
        var description: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in the options, so an unknown key such as
            // "extra" is skipped along with its value instead of failing.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key leaves the local null
                // until the check after endObject.
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                1 ->
                    title = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader)
                2 ->
                    description = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and a key never seen throws missingProperty.
        return CarouselData(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarouselData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        intAdapter.toJson(writer, value_.title)
        writer.name("description")
        intAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "CarouselData" + ")")
    }
}
