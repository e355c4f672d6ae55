/*
 * Converts SubmitCartRequest to and from JSON, passing each property to a Moshi adapter and
 * tracking which defaulted parameter was supplied. fromJson reads keys into locals and records in
 * a bit mask whether paymentMethod appeared. If it did, the primary constructor is called
 * directly. Otherwise the defaults-aware constructor is looked up reflectively, cached, and
 * invoked with the mask.
 */
package com.fentero.patient.data.remote.cart

import com.fentero.patient.data.local.refill.ShippingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubmitCartRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubmitCartRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "cartAddressRequest", "paymentId", "paymentMethod", "shippingMethod")

    private val cartReviewRequestAdapter: JsonAdapter<CartReviewRequest> =
            moshi.adapter(CartReviewRequest::class.java, emptySet(), "cartAddressRequest")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "paymentId")

    private val shippingTypeAdapter: JsonAdapter<ShippingType> =
            moshi.adapter(ShippingType::class.java, emptySet(), "shippingMethod")

    @Volatile
    private var constructorRef: Constructor<SubmitCartRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubmitCartRequest)"

    override fun fromJson(reader: JsonReader): SubmitCartRequest {
        var cartAddressRequest: CartReviewRequest? = null
        var paymentId: String? = null
        var paymentMethod: String? = null
        var shippingMethod: ShippingType? = null
        // All bits set means every defaulted parameter still needs its default; bit 4 stands for
        // paymentMethod, the third parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartAddressRequest = cartReviewRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartAddressRequest", "cartAddressRequest",
                                reader)
                1 -> paymentId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4 marks paymentMethod as supplied even when its JSON value is
                    // null: -1 and ~4 gives -5.
                    mask = mask and (4.inv())
                }
                3 -> shippingMethod = shippingTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shippingMethod", "shippingMethod", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -5 means paymentMethod was present, so no default is needed and the ordinary
        // constructor is enough.
        if (mask == -5) {
            @Suppress("UNCHECKED_CAST")
            return SubmitCartRequest(
                    cartAddressRequest = cartAddressRequest ?: throw Util.missingProperty(
                            "cartAddressRequest", "cartAddressRequest", reader),
                    paymentId = paymentId,
                    paymentMethod = paymentMethod,
                    shippingMethod = shippingMethod ?: throw Util.missingProperty(
                            "shippingMethod", "shippingMethod", reader))
        }
        val localConstructor = this.constructorRef
        // Kotlin's defaults constructor takes the four properties plus the Int mask and a marker
        // argument, and only the first lookup pays the reflection cost.
        val constructor: Constructor<SubmitCartRequest> = localConstructor ?: 
        SubmitCartRequest::class.java.getDeclaredConstructor(CartReviewRequest::class.java,
                String::class.java, String::class.java, ShippingType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With bit 4 set, the constructor ignores the passed paymentMethod (null here) and applies
        // its declared default, while the final null fills the marker slot. Required properties
        // are still checked before the call.
        return constructor.newInstance(
                cartAddressRequest ?: throw Util.missingProperty("cartAddressRequest",
                        "cartAddressRequest", reader), paymentId, paymentMethod, shippingMethod ?: throw Util.missingProperty("shippingMethod", "shippingMethod", reader),
                mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SubmitCartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in declaration order, including paymentId and paymentMethod
        // when they are null, subject to the writer's null handling.
        writer.beginObject()
        writer.name("cartAddressRequest")
        cartReviewRequestAdapter.toJson(writer, value_.cartAddressRequest)
        writer.name("paymentId")
        nullableStringAdapter.toJson(writer, value_.paymentId)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("shippingMethod")
        shippingTypeAdapter.toJson(writer, value_.shippingMethod)
        writer.endObject()
    }
}
