/*
 * Maps AddPrescriptionToCartRequest to and from a JSON object with rxNumber and
 * enrollInAutoRefill. While walking the object, fromJson collects each field into a nullable
 * local. It builds the request only after endObject, so both fields must appear, and both must be
 * non-null. toJson writes the two fields in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPrescriptionToCartRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddPrescriptionToCartRequest>() {
    /**
     * Option indices 0 and 1 match the order of the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "enrollInAutoRefill")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rxNumber"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "enrollInAutoRefill"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AddPrescriptionToCartRequest)"

    override fun fromJson(reader: JsonReader): AddPrescriptionToCartRequest {
        reader.beginObject()

        var rxNumber: String? = null
        // Nullable locals let a missing field be told apart from a present one, which a false
        // default would hide.
        var enrollInAutoRefill: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rxNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                }
                1 -> {
                    // A JSON null here throws instead of defaulting the flag.
                    enrollInAutoRefill = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enrollInAutoRefill", "enrollInAutoRefill", reader)
                }
                -1 -> {
                    // Fields other than the two known names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"rxNumber":"123"} ends without enrollInAutoRefill, so the missing-property
        // error is thrown here.
        return AddPrescriptionToCartRequest(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            enrollInAutoRefill = enrollInAutoRefill
                ?: throw Util.missingProperty("enrollInAutoRefill", "enrollInAutoRefill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddPrescriptionToCartRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value.rxNumber)

        writer.name("enrollInAutoRefill")
        booleanAdapter.toJson(writer, value.enrollInAutoRefill)

        writer.endObject()
    }
}
