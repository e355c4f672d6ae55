/*
 * Reads and writes ShippingMethodList as a JSON object through Moshi, handing each field's value
 * to an adapter supplied by the Moshi instance. fromJson matches keys by their index in options
 * and records in a bit mask whether shippingMethods appeared. It then calls either the primary
 * constructor or a reflectively found constructor that takes the mask and applies the class's
 * defaults. toJson writes both keys in a fixed order. The looked-up constructor is cached in a
 * shared field, so later reads without shippingMethods can reuse it.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * This class can create instances of the `ShippingMethodList` type.
 */
class ShippingMethodListJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingMethodList>() {
    /**
     * selectName returns each name's position in this list, so the numbered branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultShippingMethodType", "shippingMethods")

    private val nullableShippingTypeAdapter: JsonAdapter<ShippingType?> = moshi.adapter(
        ShippingType::class.java,
        emptySet(),
        "defaultShippingMethodType",
    )

    private val nullableListOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShippingMethod::class.java),
        emptySet(),
        "shippingMethods",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ShippingMethodList"})"

    override fun fromJson(reader: JsonReader): ShippingMethodList {
        var defaultShippingMethodType: ShippingType? = null
        var shippingMethods: List<ShippingMethod>? = null
        // Every bit starts set. Reading shippingMethods clears bit 1, which is the only bit this
        // adapter ever clears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // DEFAULT_SHIPPING_METHOD_TYPE
                    defaultShippingMethodType = nullableShippingTypeAdapter.fromJson(reader)
                }

                1 -> {
                    // SHIPPING_METHODS
                    shippingMethods = nullableListOfShippingMethodAdapter.fromJson(reader)
                    // 0xfffffffd is -1 with bit 1 cleared, which is -3, and marks shippingMethods
                    // as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -3 only when shippingMethods was read, so the primary constructor is
        // enough. An object holding only defaultShippingMethodType leaves mask0 at -1 and takes
        // the reflective branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            ShippingMethodList(
                defaultShippingMethodType = defaultShippingMethodType,
                shippingMethods = shippingMethods,
            )
        } else {
            // Missing properties fall back to the constructor's defaults
            val constructorRef = this.constructorRef
                ?: ShippingMethodList::class.java.getDeclaredConstructor(
                    ShippingType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults. The final
            // null fills the marker parameter that getDeclaredConstructor asked for.
            constructorRef.newInstance(
                defaultShippingMethodType,
                shippingMethods,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShippingMethodList?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultShippingMethodType")
        nullableShippingTypeAdapter.toJson(writer, value_.defaultShippingMethodType)
        writer.name("shippingMethods")
        nullableListOfShippingMethodAdapter.toJson(writer, value_.shippingMethods)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others. Two threads racing may
     * each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingMethodList>? = null
}
