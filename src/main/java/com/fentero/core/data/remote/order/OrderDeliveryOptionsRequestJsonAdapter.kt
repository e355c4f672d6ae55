/*
 * Converts OrderDeliveryOptionsRequest to and from JSON with Moshi, handing each field to an
 * adapter taken once from the Moshi instance at construction. fromJson walks the object's keys
 * through a prebuilt options table, skips unknown keys, and records in a bit mask whether
 * selectedAddress appeared. That mask decides between the plain constructor and a
 * default-arguments constructor found by reflection, which is cached in constructorRef after the
 * first lookup. toJson always writes both keys in a fixed order.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.address.AddressTypeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDeliveryOptionsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDeliveryOptionsRequest>() {
    /**
     * The order here fixes what selectName returns: 0 for rxNumber, 1 for selectedAddress, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "selectedAddress")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rxNumber")

    private val nullableAddressTypeRequestAdapter: JsonAdapter<AddressTypeRequest?> =
        moshi.adapter(AddressTypeRequest::class.java, emptySet(), "selectedAddress")

    @Volatile
    private var constructorRef:
        Constructor<OrderDeliveryOptionsRequest>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("OrderDeliveryOptionsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderDeliveryOptionsRequest {
        var rxNumber: String? = null
        var selectedAddress: AddressTypeRequest? = null
        // All bits set means every defaultable parameter is still unfilled; only bit 1, for
        // selectedAddress, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rxNumber = nullableStringAdapter.fromJson(reader)
                1 -> {
                    selectedAddress = nullableAddressTypeRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with selectedAddress present, -1 and 0xfffffffd gives 0xfffffffd, so the direct
        // constructor is used; with it absent the mask stays -1, and the default path runs so
        // selectedAddress takes its null default.
        return if (mask0 == 0xfffffffd.toInt()) {
            OrderDeliveryOptionsRequest(
                rxNumber = rxNumber,
                selectedAddress = selectedAddress,
            )
        } else {
            val localConstructor: Constructor<OrderDeliveryOptionsRequest> =
                this.constructorRef ?:
                    OrderDeliveryOptionsRequest::class.java.getDeclaredConstructor(String::class.java,
                        AddressTypeRequest::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                rxNumber,
                selectedAddress,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderDeliveryOptionsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        nullableStringAdapter.toJson(writer, value_.rxNumber)
        writer.name("selectedAddress")
        nullableAddressTypeRequestAdapter.toJson(writer, value_.selectedAddress)
        writer.endObject()
    }
}
