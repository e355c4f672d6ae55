/*
 * Converts UpdatePaymentMethodRequest to and from a JSON object with the keys authorizationLimit,
 * mode and creditCard. fromJson matches each name against the options table and hands each value
 * to an adapter that Moshi supplies when this adapter is built. It also records in mask0 whether
 * creditCard was present. If creditCard never appeared, the object is built through a reflective
 * default-argument constructor, which is looked up once and cached in constructorRef. toJson
 * writes all three keys in a fixed order.
 */
package com.fentero.core.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class UpdatePaymentMethodRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePaymentMethodRequest>() {
    /**
     * The index of each name here is what selectName returns, and the when branches 0 to 2 in
     * fromJson depend on it, so any reordering must change both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authorizationLimit", "mode",
            "creditCard")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "authorizationLimit")

    private val paymentModeAdapter: JsonAdapter<PaymentMode> =
            moshi.adapter(PaymentMode::class.java, emptySet(), "mode")

    private val nullableUpdateCreditCardRequestAdapter: JsonAdapter<UpdateCreditCardRequest?> =
            moshi.adapter(UpdateCreditCardRequest::class.java, emptySet(), "creditCard")

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatePaymentMethodRequest>? = null

    override fun toString(): String = StringBuilder(48).apply {
        append("GeneratedJsonAdapter(").append("UpdatePaymentMethodRequest").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): UpdatePaymentMethodRequest {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var authorizationLimit: BigDecimal? = null
        var mode: PaymentMode? = null
        var creditCard: UpdateCreditCardRequest? = null
        // Bit mask of parameters that still need their default value, starting with every bit set;
        // bit 2 (value 4) stands for creditCard, the third parameter.
        var mask0 = -1
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> authorizationLimit = bigDecimalAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("authorizationLimit",
                        "authorizationLimit", _reader)
                1 -> mode = paymentModeAdapter.fromJson(_reader) ?: throw
                        Util.unexpectedNull("mode", "mode", _reader)
                2 -> {
                    creditCard = nullableUpdateCreditCardRequestAdapter.fromJson(_reader)
                    // Clearing bit 2 records that creditCard was present, even as an explicit JSON
                    // null, so its default is not applied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // The mask equals 0xfffffffb only when creditCard was seen, so every argument is known and
        // the plain constructor is enough. In both branches, authorizationLimit and mode have no
        // default and throw if they are missing.
        if (mask0 == 0xfffffffb.toInt()) {
            return UpdatePaymentMethodRequest(
                authorizationLimit = authorizationLimit ?: throw
                        Util.missingProperty("authorizationLimit", "authorizationLimit",
                        _reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", _reader)
            ,
                creditCard = creditCard
            )
        } else {
            // Default arguments are applied through the synthetic constructor taking the bit mask
            val localConstructor: Constructor<UpdatePaymentMethodRequest> =
                    this.constructorRef ?: UpdatePaymentMethodRequest::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    PaymentMode::class.java, UpdateCreditCardRequest::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask, still -1 when creditCard was absent, tells the constructor which
            // parameters to default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                authorizationLimit ?: throw Util.missingProperty("authorizationLimit",
                        "authorizationLimit", _reader),
                mode ?: throw Util.missingProperty("mode", "mode", _reader),
                creditCard,
                mask0, null
            )
        }
    }

    /**
     * creditCard is always written, even when null; whether that shows up as a JSON null depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdatePaymentMethodRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorizationLimit")
        bigDecimalAdapter.toJson(writer, value_.authorizationLimit)
        writer.name("mode")
        paymentModeAdapter.toJson(writer, value_.mode)
        writer.name("creditCard")
        nullableUpdateCreditCardRequestAdapter.toJson(writer, value_.creditCard)
        writer.endObject()
    }
}
