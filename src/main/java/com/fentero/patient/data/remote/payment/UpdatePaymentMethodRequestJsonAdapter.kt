/*
 * Maps UpdatePaymentMethodRequest to and from a JSON object with authorizationLimit, mode and
 * creditCard keys. Each value goes through an adapter fetched once from Moshi at construction.
 * Reading gathers the fields into local variables while scanning keys in any order and skipping
 * unknown ones, then builds the request. authorizationLimit and mode must be present and non-null,
 * while creditCard may be null or absent. Writing emits the three keys in a fixed order and passes
 * creditCard to its adapter even when it is null.
 */
package com.fentero.patient.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class UpdatePaymentMethodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePaymentMethodRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("authorizationLimit", "mode", "creditCard")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "authorizationLimit")
    private val paymentModeAdapter: JsonAdapter<PaymentMode> =
        moshi.adapter(PaymentMode::class.java, emptySet(), "mode")
    private val nullableUpdateCreditCardRequestAdapter: JsonAdapter<UpdateCreditCardRequest?> =
        moshi.adapter(UpdateCreditCardRequest::class.java, emptySet(), "creditCard")

    override fun fromJson(reader: JsonReader): UpdatePaymentMethodRequest {
        var authorizationLimit: BigDecimal? = null
        var mode: PaymentMode? = null
        // Tracks whether the creditCard key appeared at all, since a null creditCard alone cannot
        // tell an explicit null from an absent key.
        var creditCardSeen = false
        var creditCard: UpdateCreditCardRequest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order of the names in options: 0 is authorizationLimit, 1 is
            // mode, 2 is creditCard, and -1 is any other name.
            when (reader.selectName(options)) {
                0 -> authorizationLimit = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorizationLimit", "authorizationLimit", reader)
                1 -> mode = paymentModeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mode", "mode", reader)
                2 -> {
                    creditCardSeen = true
                    creditCard = nullableUpdateCreditCardRequestAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // creditCard may be explicitly null in the wire format.
        if (creditCardSeen) {
            // Required fields are checked only after endObject. A body such as
            // {"authorizationLimit":10,"creditCard":null} reaches this branch and then throws
            // missingProperty for mode.
            return UpdatePaymentMethodRequest(
                authorizationLimit = authorizationLimit
                    ?: throw Util.missingProperty("authorizationLimit", "authorizationLimit", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
                creditCard = creditCard
            )
        }

        // creditCard was absent; it takes its default of null.
        return UpdatePaymentMethodRequest(
            authorizationLimit = authorizationLimit
                ?: throw Util.missingProperty("authorizationLimit", "authorizationLimit", reader),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            creditCard = null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePaymentMethodRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order however they were ordered when read.
        writer.beginObject()
        writer.name("authorizationLimit")
        bigDecimalAdapter.toJson(writer, value.authorizationLimit)
        writer.name("mode")
        paymentModeAdapter.toJson(writer, value.mode)
        writer.name("creditCard")
        nullableUpdateCreditCardRequestAdapter.toJson(writer, value.creditCard)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePaymentMethodRequest)"
}
