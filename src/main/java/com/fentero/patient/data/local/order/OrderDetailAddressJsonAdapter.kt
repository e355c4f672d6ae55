/*
 * Converts OrderDetailAddress to and from a JSON object keyed standard and military, handing each
 * value to a nullable adapter taken from Moshi at construction. Reading matches keys against a
 * fixed option list, skips unknown ones and records in a bit mask which fields appeared, then
 * builds the object directly or through a cached default-aware constructor. Writing always emits
 * both keys.
 */
package com.fentero.patient.data.local.order

import com.fentero.patient.data.remote.address.MilitaryAddress
import com.fentero.patient.data.remote.address.StandardAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 * This adapter is a JsonAdapter for the OrderDetailAddress object. It relies on moshi auto code generation.
 */
class OrderDetailAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailAddress>() {

    /**
     * Order matters: selectName returns 0 for standard and 1 for military, which the when branches
     * below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("standard", "military")

    private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
        moshi.adapter(StandardAddress::class.java, emptySet(), "standard")

    private val nullableMilitaryAddressAdapter: JsonAdapter<MilitaryAddress?> =
        moshi.adapter(MilitaryAddress::class.java, emptySet(), "military")

    @Volatile
    private var constructorRef: Constructor<OrderDetailAddress>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailAddress)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OrderDetailAddress {
        reader.beginObject()
        var standard: StandardAddress? = null
        var military: MilitaryAddress? = null
        // Every bit starts set, meaning the field was absent; reading standard clears bit 0 and
        // military clears bit 1, so only standard present gives -2. A repeated key overwrites the
        // earlier value.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    standard = nullableStandardAddressAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    military = nullableMilitaryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value is the mask with both low bits cleared, meaning both keys were present and no
        // defaults are needed.
        return if (mask0 == (0xfffffffc).toInt()) {
            @Suppress("UNCHECKED_CAST")
            OrderDetailAddress(standard = standard, military = military)
        } else {
            // Found by reflection on first need and kept in the volatile field so later reads skip
            // the lookup.
            val localConstructor: Constructor<OrderDetailAddress> = this.constructorRef
                    ?: OrderDetailAddress::class.java.getDeclaredConstructor(
                            StandardAddress::class.java, MilitaryAddress::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Bits still set in the mask tell this constructor which parameters take their
            // declared default of null; the trailing null fills the marker parameter.
            localConstructor.newInstance(standard, military, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("standard")
        nullableStandardAddressAdapter.toJson(writer, value_.standard)
        writer.name("military")
        nullableMilitaryAddressAdapter.toJson(writer, value_.military)
        writer.endObject()
    }
}
