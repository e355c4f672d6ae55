/*
 * Converts CartReviewRequest to and from JSON using Moshi adapters for its two nullable fields.
 * Reading tracks in a bit mask which keys appeared. When both keys appeared it calls the primary
 * constructor; otherwise it calls the defaults constructor through reflection, so absent keys get
 * their declared defaults.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.address.AddressRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CartReviewRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartReviewRequest>() {

    /**
     * Caches the reflective constructor lookup. Concurrent readers at worst repeat the lookup
     * before one result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<CartReviewRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressType",
        "address",
    )

    private val nullableAddressTypeAdapter: JsonAdapter<Address.AddressType> =
        moshi.adapter(Address.AddressType::class.java, emptySet(), "addressType")

    private val nullableAddressRequestAdapter: JsonAdapter<AddressRequest> =
        moshi.adapter(AddressRequest::class.java, emptySet(), "address")

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CartReviewRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CartReviewRequest {
        var addressType: Address.AddressType? = null
        var addressRequest: AddressRequest? = null
        // Bit n is cleared once the n-th property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressType = nullableAddressTypeAdapter.fromJson(reader)
                    // A JSON null is accepted and stored here, unlike in the CartOptions adapter,
                    // because both properties are nullable.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    addressRequest = nullableAddressRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (all bits set), clearing bits 0 and 1 gives -4, so this branch runs
        // only when both keys were present.
        if (mask0 == -4) {
            return CartReviewRequest(
                addressType = addressType,
                address = addressRequest,
            )
        }
        // Some properties were absent: use the defaults constructor with the mask.
        val localConstructor: Constructor<CartReviewRequest> = this.constructorRef
            ?: CartReviewRequest::class.java.getDeclaredConstructor(
                Address.AddressType::class.java,
                AddressRequest::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in the mask tell the constructor which arguments to replace with defaults. For
        // example, if only addressType is present the mask is -2, so address takes its default.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(addressType, addressRequest, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CartReviewRequest?) {
        // Both keys are always written, even when their values are null.
        if (value_ == null) {
            throw NullPointerException(
                "value_" + " was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("addressType")
        nullableAddressTypeAdapter.toJson(writer, value_.addressType)
        writer.name("address")
        nullableAddressRequestAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

}
