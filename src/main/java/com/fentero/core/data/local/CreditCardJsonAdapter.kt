/*
 * Converts a CreditCard to and from a JSON object keyed by the five property names, and hands each
 * value to an adapter taken from the given Moshi instance. Reading gathers the fields into
 * nullable locals in whatever key order they arrive. It builds the card only after the object
 * closes, so a missing key is reported only after the whole object has been consumed. Writing
 * emits the keys in a fixed order and rejects a null card.
 */
package com.fentero.core.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.YearMonth

class CreditCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCard>() {
    /**
     * The position of each name here is the number selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "expiration", "accountLast4Digits",
            "isNearExpiration", "hasExpired")

    private val creditCardTypeAdapter: JsonAdapter<CreditCardType> =
            moshi.adapter(CreditCardType::class.java, emptySet(), "type")

    private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(YearMonth::class.java,
            emptySet(), "expiration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountLast4Digits")

    /**
     * This one primitive Boolean adapter serves both flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isNearExpiration")

    override fun fromJson(reader: JsonReader): CreditCard? {
        var type: CreditCardType? = null
        var expiration: YearMonth? = null
        var accountLast4Digits: String? = null
        var isNearExpiration: Boolean? = null
        var hasExpired: Boolean? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, while an absent key
                // fails later through missingProperty.
                0 -> type = creditCardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> expiration = yearMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration",
                        reader)
                2 -> accountLast4Digits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountLast4Digits",
                        "accountLast4Digits", reader)
                3 -> isNearExpiration = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNearExpiration",
                        "isNearExpiration", reader)
                4 -> hasExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasExpired",
                        "hasExpired", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only the first four keys passes the loop, then throws
        // here naming hasExpired.
        return CreditCard(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
                accountLast4Digits = accountLast4Digits ?: throw Util.missingProperty("accountLast4Digits",
                "accountLast4Digits", reader),
                isNearExpiration = isNearExpiration ?: throw Util.missingProperty("isNearExpiration",
                "isNearExpiration", reader),
                hasExpired = hasExpired ?: throw Util.missingProperty("hasExpired", "hasExpired",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, though fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("type")
        creditCardTypeAdapter.toJson(writer, value.type)
        writer.name("expiration")
        yearMonthAdapter.toJson(writer, value.expiration)
        writer.name("accountLast4Digits")
        stringAdapter.toJson(writer, value.accountLast4Digits)
        writer.name("isNearExpiration")
        booleanAdapter.toJson(writer, value.isNearExpiration)
        writer.name("hasExpired")
        booleanAdapter.toJson(writer, value.hasExpired)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreditCard)"
    }
}
