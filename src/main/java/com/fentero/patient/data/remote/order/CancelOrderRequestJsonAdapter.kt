/*
 * Converts CancelOrderRequest to and from a JSON object with four keys, passing each value to a
 * delegate adapter obtained from the Moshi instance. Reading collects values into locals and
 * rejects explicit nulls for the three required fields. Once the object closes, it calls the
 * primary constructor, or, when invoiceNumber never appeared, the Kotlin default-argument
 * constructor found by reflection and cached in constructorRef. Writing emits the four keys in
 * declaration order.
 */
package com.fentero.patient.data.remote.order

import com.fentero.patient.data.local.order.CancelOrderReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [CancelOrderRequest].
 */
class CancelOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOrderRequest>() {
    /**
     * Key order fixes the indexes selectName returns in fromJson, 0 for invoiceNumber through 3
     * for cancelReason, so reordering means changing the when branches too.
     */
    private val options = JsonReader.Options.of("invoiceNumber", "rxNumber", "pharmacyNumber",
            "cancelReason")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "invoiceNumber")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "rxNumber")
    private val cancelOrderReasonAdapter = moshi.adapter<CancelOrderReason>(CancelOrderReason::class.java,
            emptySet(), "cancelReason")

    @Volatile
    private var constructorRef: Constructor<CancelOrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderRequest)"

    override fun fromJson(reader: JsonReader): CancelOrderRequest {
        var invoiceNumber: String? = null
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var cancelReason: CancelOrderReason? = null
        // Bit 0 set means invoiceNumber still needs its default; starting at -1 marks every
        // parameter as defaulted until its key is seen.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    invoiceNumber = nullableStringAdapter.fromJson(reader)
                    // 1 shr 0 is 1, so inv() gives 0xfffffffe and mask0 becomes -2, recording that
                    // the key appeared even when its value was null.
                    mask0 = mask0 and (1 shr 0).inv()
                }
                1 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
                        "rxNumber", reader)
                2 -> pharmacyNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                3 -> cancelReason = cancelOrderReasonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cancelReason", "cancelReason", reader)
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // invoiceNumber was present, so no default value is needed
        return if (mask0 == 0xfffffffe.toInt()) {
            CancelOrderRequest(
                    invoiceNumber = invoiceNumber,
                    rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                    pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber",
                            reader),
                    cancelReason = cancelReason ?: throw Util.missingProperty("cancelReason", "cancelReason", reader)
            )
        } else {
            // Parameter types must match the synthetic constructor Kotlin generates for default
            // arguments: the four properties, an int mask, then the marker type.
            val constructor = this.constructorRef ?: CancelOrderRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, CancelOrderReason::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With bit 0 still set in mask0, the constructor uses the declared default null for
            // invoiceNumber, and the trailing null fills the marker slot.
            constructor.newInstance(invoiceNumber,
                    rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                    pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber",
                            reader), cancelReason ?: throw Util.missingProperty("cancelReason",
                    "cancelReason", reader), mask0, null)
        }
    }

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
}
