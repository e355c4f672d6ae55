/*
 * Converts UpdateDeliveryScheduleRequest to and from JSON with Moshi, using one String adapter for
 * both string fields and a separate adapter for the delivery option. fromJson accepts names in any
 * order and skips unknown ones. It then calls the constructor directly, since no parameter has a
 * default. toJson writes all three names in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UpdateDeliveryScheduleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeliveryScheduleRequest>() {
    /**
     * selectName returns 0 to 2 in this order, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rxNumber", "pharmacyNumber", "scheduledDeliveryOption")

    /**
     * Shared by rxNumber and pharmacyNumber.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rxNumber")

    private val scheduledDeliveryOptionAdapter: JsonAdapter<ScheduledDeliveryOption> =
        moshi.adapter(ScheduledDeliveryOption::class.java, emptySet(), "scheduledDeliveryOption")

    /**
     * The capacity 51 is the exact length: 21 prefix characters, 29 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("UpdateDeliveryScheduleRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDeliveryScheduleRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var scheduledDeliveryOption: ScheduledDeliveryOption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value throws here; a missing key throws only after
                    // endObject.
                    rxNumber = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("rxNumber", "rxNumber", reader)
                }

                1 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                }

                2 -> {
                    scheduledDeliveryOption = scheduledDeliveryOptionAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "scheduledDeliveryOption", "scheduledDeliveryOption", reader
                         )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips any nested object or array under the unknown name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON without pharmacyNumber leaves it null, so missingProperty throws before
        // any object is built.
        return UpdateDeliveryScheduleRequest(
            rxNumber = rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            scheduledDeliveryOption = scheduledDeliveryOption
                ?: throw missingProperty("scheduledDeliveryOption", "scheduledDeliveryOption", reader)
         )
    }

    /**
     * Rejects a null value; wrapping the adapter with nullSafe() lets null be written instead.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateDeliveryScheduleRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("scheduledDeliveryOption")
        scheduledDeliveryOptionAdapter.toJson(writer, value_.scheduledDeliveryOption)
        writer.endObject()
    }
}
