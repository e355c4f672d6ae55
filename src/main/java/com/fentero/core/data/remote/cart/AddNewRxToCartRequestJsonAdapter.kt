/*
 * Converts AddNewRxToCartRequest to and from a JSON object with a single newRx field. The nested
 * value is handed to the NewRxEntity adapter that is obtained from Moshi once, in the constructor.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNewRxToCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddNewRxToCartRequest>() {
    /**
     * selectName returns index 0 for newRx and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newRx")

    private val newRxEntityAdapter: JsonAdapter<NewRxEntity> = moshi.adapter(
        NewRxEntity::class.java, emptySet(), "newRx"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AddNewRxToCartRequest)"

    override fun fromJson(reader: JsonReader): AddNewRxToCartRequest {
        reader.beginObject()
        var newRxEntity: NewRxEntity? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for newRx throws instead of being stored.
                    newRxEntity = newRxEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newRx", "newRx", reader)
                }
                -1 -> {
                    // Unknown fields are consumed and ignored, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If newRx never appeared in the object, construction fails here with a missing-property
        // error.
        return AddNewRxToCartRequest(
            newRx = newRxEntity
                ?: throw Util.missingProperty("newRx", "newRx", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddNewRxToCartRequest?) {
        // Null values are rejected; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newRx")
        newRxEntityAdapter.toJson(writer, value.newRx)
        writer.endObject()
    }
}
