/*
 * Converts CancelOrderRequest to and from JSON with Moshi, resolving String and CancelOrderReason
 * adapters once when the adapter is built. fromJson records in a bitmask whether the defaulted
 * invoiceNumber key appeared. If it did, the Kotlin constructor is called directly; otherwise the
 * synthetic defaults constructor is called by reflection so that the class's own default applies.
 * That reflective constructor is looked up once and cached in constructorRef.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.order.CancelOrderReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOrderRequest>() {
    /**
     * Indices 0 to 3 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoiceNumber",
            "rxNumber", "pharmacyNumber", "cancelReason")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "invoiceNumber")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "rxNumber")

    private val cancelOrderReasonAdapter: JsonAdapter<CancelOrderReason> =
            moshi.adapter(CancelOrderReason::class.java, emptySet(), "cancelReason")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CancelOrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CancelOrderRequest {
        var invoiceNumber: String? = null
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var cancelReason: CancelOrderReason? = null
        // -1 has every bit set, and a set bit marks a defaulted parameter whose key was not seen.
        // Only bit 0, for invoiceNumber, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    invoiceNumber = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null is passed
                    // as is instead of falling back to the default; -1 becomes 0xfffffffe.
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                // rxNumber, pharmacyNumber and cancelReason have no defaults and leave the mask
                // alone. An explicit null fails here, while a missing key fails after endObject.
                1 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
                        "rxNumber", reader)
                2 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacyNumber",
                        "pharmacyNumber", reader)
                3 -> cancelReason = cancelOrderReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelReason",
                        "cancelReason", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With invoiceNumber present in the JSON, mask0 is 0xfffffffe and this branch runs.
        // Without it, mask0 stays -1 and the reflective branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CancelOrderRequest(
                invoiceNumber = invoiceNumber,
                rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber",
                        reader),
                pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                        "pharmacyNumber", reader),
                cancelReason = cancelReason ?: throw Util.missingProperty("cancelReason",
                        "cancelReason", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CancelOrderRequest> = this.constructorRef
                    ?: CancelOrderRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, CancelOrderReason::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The Int argument is mask0 with bit 0 still set, which tells the synthetic
            // constructor to use the default for invoiceNumber, and the trailing null fills its
            // marker parameter. Required values are still checked before the call.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                    invoiceNumber,
                    rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                    pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                            "pharmacyNumber", reader),
                    cancelReason ?: throw Util.missingProperty("cancelReason",
                            "cancelReason", reader),
                    mask0,
                    null) as
                    CancelOrderRequest
        }
    }

    /**
     * Always writes all four keys in the same order; null input throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CancelOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("cancelReason")
        cancelOrderReasonAdapter.toJson(writer, value_.cancelReason)
        writer.endObject()
    }


    /**
     * Volatile so a constructor cached by one thread is visible to others; threads racing on first
     * use may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CancelOrderRequest>? = null

}
