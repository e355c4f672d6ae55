/*
 * Converts a SubmittedOtcCartItemResponse to and from a JSON object for Moshi. fromJson reads keys
 * in any order, matches each against the options table, and decodes its value into a local
 * variable with the cached adapter for its type. After the object closes, all five properties are
 * required, so it fails if any one never appeared. toJson writes the five keys back in a fixed
 * order.
 */
package com.fentero.core.data.remote.cart.orderconfirmation

import com.fentero.core.data.remote.cart.LineOfBusiness
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmittedOtcCartItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittedOtcCartItemResponse>() {

    /**
     * The index of each name here must match the when branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "valid",
        "drugName",
        "quantity",
        "lineOfBusiness",
        "pharmacyName"
    )

    /**
     * Used only for valid; the last argument names the field in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, 
        emptySet(), "valid")

    /**
     * Shared by drugName and pharmacyName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "drugName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "quantity")

    private val lineOfBusinessAdapter: JsonAdapter<LineOfBusiness> =
        moshi.adapter(LineOfBusiness::class.java, emptySet(), "lineOfBusiness")

    /**
     * 50 equals the 21-character prefix plus the 28-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("SubmittedOtcCartItemResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): SubmittedOtcCartItemResponse {
        reader.beginObject()

        var valid: Boolean? = null
        var drugName: String? = null
        var quantity: Int? = null
        var lineOfBusiness: LineOfBusiness? = null
        var pharmacyName: String? = null

        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> valid = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valid", "valid", reader)
                1 -> drugName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drugName", "drugName", reader)
                // A present but null quantity fails immediately through unexpectedNull rather than
                // defaulting to zero.
                2 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> lineOfBusiness = lineOfBusinessAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lineOfBusiness", "lineOfBusiness", reader)
                4 -> pharmacyName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacyName", "pharmacyName", reader)
            }
        }
        reader.endObject()

        // Unlike the prescription item, no property here is optional; for example, an object
        // without "quantity" throws missingProperty even though every other key was read.
        return SubmittedOtcCartItemResponse(
           valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
            drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            lineOfBusiness = lineOfBusiness ?: throw Util.missingProperty("lineOfBusiness",
                "lineOfBusiness", reader),
            pharmacyName = pharmacyName ?: throw Util.missingProperty("pharmacyName", "pharmacyName",
                reader)
           )
    }

    /**
     * A null value is rejected here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SubmittedOtcCartItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this order, independent of the order they were read.
        writer.beginObject()
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.drugName)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("lineOfBusiness")
        lineOfBusinessAdapter.toJson(writer, value_.lineOfBusiness)
        writer.name("pharmacyName")
        stringAdapter.toJson(writer, value_.pharmacyName)
        writer.endObject()
    }

}
