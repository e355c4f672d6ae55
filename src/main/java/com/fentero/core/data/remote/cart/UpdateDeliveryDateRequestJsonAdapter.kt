/*
 * Converts UpdateDeliveryDateRequest to and from JSON with Moshi, handing each field to a per-type
 * adapter obtained from the supplied Moshi. fromJson reads names in any order and skips unknown
 * ones. It then builds the request either through the plain constructor or, when the defaulted
 * enrollInAutoRefill was absent, through Kotlin's synthetic defaults constructor, found by
 * reflection and cached. toJson writes all three names in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UpdateDeliveryDateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeliveryDateRequest>() {
    /**
     * The when branches in fromJson rely on selectName returning indexes 0, 1 and 2 in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rxNumber", "enrollInAutoRefill", "scheduledDeliveryOption")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rxNumber")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enrollInAutoRefill")

    private val scheduledDeliveryOptionAdapter: JsonAdapter<ScheduledDeliveryOption> =
        moshi.adapter(ScheduledDeliveryOption::class.java, emptySet(), "scheduledDeliveryOption")

    @Volatile
    private var constructorRef: Constructor<UpdateDeliveryDateRequest>? = null

    /**
     * The capacity 47 is the exact length: 21 characters of prefix, 25 of class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("UpdateDeliveryDateRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDeliveryDateRequest {
        var rxNumber: String? = null
        var enrollInAutoRefill: Boolean? = null
        var scheduledDeliveryOption: ScheduledDeliveryOption? = null
        // Each set bit tells the defaults constructor to use that parameter's default; -1 starts
        // with every parameter defaulted.
        var mask: Int = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is detected only
                    // after the loop.
                    rxNumber = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("rxNumber", "rxNumber", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                1 -> {
                    enrollInAutoRefill = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the second parameter's bit, because a value was
                    // supplied, even if that value is null.
                    mask = mask and 0xfffffffd.toInt()

                }

                2 -> {
                    scheduledDeliveryOption = scheduledDeliveryOptionAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "scheduledDeliveryOption", "scheduledDeliveryOption", reader
                         )

                }
            }
        }
        reader.endObject()
        // Example: with all three keys present, the mask is -1 with bit 1 cleared (0xfffffffd), so
        // the ordinary constructor runs; omitting enrollInAutoRefill leaves -1 and takes the
        // reflective path.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are present.
            return UpdateDeliveryDateRequest(
                rxNumber = rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
                enrollInAutoRefill = enrollInAutoRefill,
                scheduledDeliveryOption = scheduledDeliveryOption
                    ?: throw missingProperty("scheduledDeliveryOption", "scheduledDeliveryOption", reader)

            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdateDeliveryDateRequest> = constructorRef
                ?: UpdateDeliveryDateRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    ScheduledDeliveryOption::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                 ).also { constructorRef = it }
            // The mask makes the constructor use the declared default, null, for each parameter
            // whose bit is still set.
            return localConstructor.newInstance(
                rxNumber ?: throw missingProperty("rxNumber", "rxNumber", reader),
                enrollInAutoRefill,
                scheduledDeliveryOption
                    ?: throw missingProperty("scheduledDeliveryOption", "scheduledDeliveryOption", reader),
                mask,
                /* DefaultConstructorMarker */ null
             )
        }
    }

    /**
     * A null enrollInAutoRefill is still passed to the nullable adapter, so the writer's null
     * handling decides how it appears.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateDeliveryDateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("enrollInAutoRefill")
        nullableBooleanAdapter.toJson(writer, value_.enrollInAutoRefill)
        writer.name("scheduledDeliveryOption")
        scheduledDeliveryOptionAdapter.toJson(writer, value_.scheduledDeliveryOption)
        writer.endObject()
    }
}
