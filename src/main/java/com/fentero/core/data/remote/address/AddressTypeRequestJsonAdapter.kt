/*
 * Converts AddressTypeRequest to and from a JSON object with the single required name addressType,
 * handing the enum value to an adapter taken from Moshi. Reading ignores unknown names and fails
 * on a null or absent addressType; writing always emits that one field.
 */
package com.fentero.core.data.remote.address

import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressTypeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressTypeRequest>() {
    /**
     * selectName returns 0 for "addressType" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressType")

    private val addressTypeAdapter: JsonAdapter<Address.AddressType?> = moshi.adapter(
        Address.AddressType::class.javaObjectType,
        emptySet(),
        "addressType",
    )

    /**
     * 40 is the exact result length: 21 prefix characters, 18 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AddressTypeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressTypeRequest {
        reader.beginObject()
        var addressType: Address.AddressType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, while an absent name leaves the local null
                    // and fails below with missingProperty instead.
                    addressType = addressTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressType", "addressType", reader)
                }
            }
        }
        reader.endObject()
        return AddressTypeRequest(
            addressType = addressType ?: throw Util.missingProperty("addressType", "addressType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressTypeRequest?) {
        // A null request is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("addressType")
        addressTypeAdapter.toJson(writer, value.addressType)
        writer.endObject()
    }
}
