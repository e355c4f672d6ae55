/*
 * Converts SubmitCartRequest to and from JSON with Moshi, handing each field to an adapter
 * obtained from the given Moshi instance. Reading skips unknown keys and uses a bit mask to record
 * whether paymentMethod was present. If it was, the primary constructor is called; if not, a
 * cached, reflectively found defaults constructor applies that field's declared default. Writing
 * emits the four keys in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.payment.SubmitPaymentMethodRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SubmitCartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitCartRequest>() {
    /**
     * selectName returns indexes into this list, so its order must match the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartAddressRequest",
            "paymentId", "paymentMethod", "shippingMethod")

    private val cartReviewRequestAdapter: JsonAdapter<CartReviewRequest> =
            moshi.adapter<CartReviewRequest>(CartReviewRequest::class.java, emptySet(),
            "cartAddressRequest")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "paymentId")

    private val nullableSubmitPaymentMethodRequestAdapter: JsonAdapter<SubmitPaymentMethodRequest?> =
            moshi.adapter<SubmitPaymentMethodRequest?>(SubmitPaymentMethodRequest::class.java, emptySet(), "paymentMethod")

    private val shippingTypeAdapter: JsonAdapter<ShippingType> =
            moshi.adapter<ShippingType>(ShippingType::class.java, emptySet(),
            "shippingMethod")

    /**
     * Filled on first use; Volatile makes a stored value visible to other threads, and a
     * concurrent first use at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubmitCartRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SubmitCartRequest"})"
    }

    override fun fromJson(reader: JsonReader): SubmitCartRequest? {
        var cartAddressRequest: CartReviewRequest? = null
        var paymentId: String? = null
        var paymentMethod: SubmitPaymentMethodRequest? = null
        var shippingMethod: ShippingType? = null
        // Starts with all bits set; bit 2 (0x4) stands for paymentMethod and is cleared once that
        // key is read, turning -1 into -5.
        var mask: Int = -1
        reader.beginObject()

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for this non-null field fails here with unexpectedNull,
                // while an absent key is only caught after the loop with missingProperty.
                0 -> cartAddressRequest =
                        cartReviewRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartAddressRequest",
                    "cartAddressRequest", reader)
                // paymentId has no default value, so it leaves the mask alone and simply stays
                // null when the key is absent.
                1 -> paymentId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    paymentMethod = nullableSubmitPaymentMethodRequestAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> shippingMethod = shippingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingMethod", "shippingMethod",
                    reader)
            }
        }

        reader.endObject()
        // -5 means paymentMethod was present, even as a JSON null, so every argument is known and
        // no defaults need applying.
        if(mask == -5) {
            if(cartAddressRequest == null) {
                throw Util.missingProperty("cartAddressRequest", "cartAddressRequest", reader)
            }
            if(shippingMethod == null) {
                throw Util.missingProperty("shippingMethod", "shippingMethod", reader)
            }

            return SubmitCartRequest(cartAddressRequest, paymentId, paymentMethod, shippingMethod)
        } else {
            var constructorRef: Constructor<SubmitCartRequest>
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the four properties plus an Int
                // mask and a marker; each set mask bit makes it use that parameter's default.
                constructorRef = SubmitCartRequest::class.java.getDeclaredConstructor(
                    CartReviewRequest::class.java,
                        String::class.java,
                        SubmitPaymentMethodRequest::class.java,
                        ShippingType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            } else {
                constructorRef = localConstructor
            }

            if(cartAddressRequest == null)
                throw Util.missingProperty("cartAddressRequest",
                    "cartAddressRequest", reader)

            if(shippingMethod == null)
                throw Util.missingProperty("shippingMethod", "shippingMethod", reader)

            // Bit 2 is still set here, so paymentMethod receives its declared default of null; the
            // trailing null fills the marker parameter.
            val result = constructorRef.newInstance(cartAddressRequest, paymentId, paymentMethod, shippingMethod, mask, null)
            return result!!
        }
    }

    override fun toJson(writer: JsonWriter, value: SubmitCartRequest?) {
        if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write" +
                " nullable values.")

        // All four keys are written every time; whether a null paymentId or paymentMethod shows up
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cartAddressRequest")
        cartReviewRequestAdapter.toJson(writer, value.cartAddressRequest)
        writer.name("paymentId")
        nullableStringAdapter.toJson(writer, value.paymentId)
        writer.name("paymentMethod")
        nullableSubmitPaymentMethodRequestAdapter.toJson(writer, value.paymentMethod)
        writer.name("shippingMethod")
        shippingTypeAdapter.toJson(writer, value.shippingMethod)
        writer.endObject()
    }
}
