/*
 * Converts Pricing values to and from JSON objects through Moshi, where shippingMethod is required
 * and the other five fields may be absent or null. The constructor looks up its delegate adapters
 * from the Moshi instance once. fromJson matches each key against a fixed name table, hands the
 * value to the delegate for that field, and builds Pricing only after the object is closed. toJson
 * writes all six keys in one fixed order.
 */
package com.fentero.core.data.local.order

class PricingJsonAdapter (
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<Pricing>() {
    /**
     * selectName returns a key's position in this list, so the order must match the branches in
     * fromJson: 0 is shippingMethod, and so on through 5 for netPrice.
     */
    private val options:
            com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("shippingMethod",
        "planPays",
        "coPay",
        "evoucherDiscount",
        "evoucherMessage",
        "netPrice")

    private val orderShippingMethodAdapter:
            com.squareup.moshi.JsonAdapter<OrderShippingMethod> =
            moshi.adapter<OrderShippingMethod>(OrderShippingMethod::class.java,
        kotlin.collections.emptySet(),
        "shippingMethod")

    /**
     * One adapter is shared by all four money fields: planPays, coPay, evoucherDiscount and
     * netPrice.
     */
    private val nullableBigDecimalAdapter:
            com.squareup.moshi.JsonAdapter<java.math.BigDecimal?> =
            moshi.adapter<java.math.BigDecimal?>(java.math.BigDecimal::class.java,
        kotlin.collections.emptySet(),
        "planPays")

    private val nullableStringAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.String?> =
            moshi.adapter<kotlin.String?>(kotlin.String::class.java,
        kotlin.collections.emptySet(), "evoucherMessage")

    override fun toString(): kotlin.String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Pricing").append(')') }

    /**
     * Each local starts as null, so a key missing from the JSON leaves its field null; only
     * shippingMethod is checked once the loop ends.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): Pricing {
        var shippingMethod0: OrderShippingMethod? = null
        var planPays1: java.math.BigDecimal? = null
        var coPay2: java.math.BigDecimal? = null
        var evoucherDiscount3: java.math.BigDecimal? = null
        var evoucherMessage4: kotlin.String? = null
        var netPrice5: java.math.BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    shippingMethod0 = this.orderShippingMethodAdapter.fromJson(reader)
                    // An explicit {"shippingMethod": null} fails here with unexpectedNull, while
                    // leaving the key out fails later with missingProperty.
                    if (shippingMethod0 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("shippingMethod", "shippingMethod",
                            reader)
                    }
                }

                1 -> planPays1 = this.nullableBigDecimalAdapter.fromJson(reader)
                2 -> coPay2 = this.nullableBigDecimalAdapter.fromJson(reader)
                3 -> evoucherDiscount3 = this.nullableBigDecimalAdapter.fromJson(reader)
                4 -> evoucherMessage4 = this.nullableStringAdapter.fromJson(reader)
                5 -> netPrice5 = this.nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis operator throws when the loop never set shippingMethod, so Pricing is never
        // built with a null shipping method.
        return Pricing(
                shippingMethod = shippingMethod0 ?: throw com.squareup.moshi.internal.Util.missingProperty("shippingMethod",
                    "shippingMethod", reader),
                planPays = planPays1,
                coPay = coPay2,
                evoucherDiscount = evoucherDiscount3,
                evoucherMessage = evoucherMessage4,
                netPrice = netPrice5
                )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Pricing?) {
        // A null Pricing is refused outright; callers that need JSON null must wrap this adapter
        // in nullSafe().
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // A name is written for each field, including null ones; whether a null value shows up as
        // JSON null or is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("shippingMethod")
        this.orderShippingMethodAdapter.toJson(writer, value_.shippingMethod)
        writer.name("planPays")
        this.nullableBigDecimalAdapter.toJson(writer, value_.planPays)
        writer.name("coPay")
        this.nullableBigDecimalAdapter.toJson(writer, value_.coPay)
        writer.name("evoucherDiscount")
        this.nullableBigDecimalAdapter.toJson(writer, value_.evoucherDiscount)
        writer.name("evoucherMessage")
        this.nullableStringAdapter.toJson(writer, value_.evoucherMessage)
        writer.name("netPrice")
        this.nullableBigDecimalAdapter.toJson(writer, value_.netPrice)
        writer.endObject()
    }
}
