/*
 * Converts an AddPrescriptionToCartRequest to and from a JSON object of two strings and one
 * boolean, all required. fromJson matches names by their index in the options table, skips unknown
 * ones, and keeps values in nullable locals so that it can tell an absent field from a present
 * one. An explicit null fails at once inside the loop, and a field that is absent fails with
 * missingProperty after endObject. toJson writes all three fields in a fixed order.
 */
package com.fentero.patient.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPrescriptionToCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddPrescriptionToCartRequest>() {

    /**
     * The indices 0, 1 and 2 matched in fromJson follow this order: rxNumber, pharmacyNumber,
     * enrollInAutoRefill.
     */
    private val options: Options = Options.of("rxNumber", "pharmacyNumber", "enrollInAutoRefill")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "rxNumber")
    /**
     * The flag is read and written as a JSON true or false, not as a string or a number.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enrollInAutoRefill")

    override fun toString(): String = "GeneratedJsonAdapter(AddPrescriptionToCartRequest)"

    override fun fromJson(reader: JsonReader): AddPrescriptionToCartRequest {
        reader.beginObject()
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var enrollInAutoRefill: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"rxNumber":"1","pharmacyNumber":"2","enrollInAutoRefill":true} fills
                // all three locals, and a repeated name keeps its last value.
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                2 -> enrollInAutoRefill = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enrollInAutoRefill", "enrollInAutoRefill", reader)
                else -> {
                    // Consuming both the name and its value keeps the reader aligned for the next
                    // hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: leaving out enrollInAutoRefill gives a missingProperty error rather than a
        // default of false.
        return AddPrescriptionToCartRequest(
                rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
                enrollInAutoRefill = enrollInAutoRefill
                        ?: throw Util.missingProperty("enrollInAutoRefill", "enrollInAutoRefill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: AddPrescriptionToCartRequest?) {
        if (`value_` == null) {
            // A null request is rejected instead of being written as JSON null, unless the adapter
            // is wrapped with nullSafe().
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
