/*
 * Converts OtcCartDrug to and from JSON with Moshi. fromJson reads each known key into a nullable
 * local and then builds the object one of two ways. If pricingType was read, it calls the
 * constructor directly; if not, it uses a reflected default-argument constructor, and a bitmask
 * makes that choice. toJson writes all seven properties in a fixed order. The only state kept
 * between calls is the cached reflected constructor, so callers need no call order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class OtcCartDrugJsonAdapter(moshi: Moshi) : JsonAdapter<OtcCartDrug>() {
    /**
     * The key order fixes the indexes that selectName returns and that the when branches match on,
     * so a new key must be appended and given its own branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "ndc", "strength", "form", "quantity", "metricSize", "pricingType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "metricSize")
    private val pricingTypeAdapter: JsonAdapter<PricingType> = moshi.adapter(PricingType::class.java, emptySet(), "pricingType")

    /**
     * Filled on the first decode that lacks pricingType and reused afterwards; it is volatile so
     * other threads see the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OtcCartDrug>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(OtcCartDrug)"
    }

    override fun fromJson(reader: JsonReader): OtcCartDrug {
        reader.beginObject()
        // Every bit starts set; following Kotlin's default-argument mask, a cleared bit marks a
        // constructor parameter that was supplied.
        var mask = -1
        var name: String? = null
        var ndc: String? = null
        var strength: String? = null
        var form: String? = null
        var quantity: Int? = null
        var metricSize: String? = null
        var pricingType: PricingType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value together, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required value that is present but JSON null fails here with
                    // unexpectedNull; an absent key is caught only after the loop, by
                    // missingProperty.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
                }
                2 -> {
                    strength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength", "strength", reader)
                }
                3 -> {
                    form = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("form", "form", reader)
                }
                4 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                5 -> {
                    // Only metricSize accepts null, so an explicit null and a missing key both
                    // leave it null.
                    metricSize = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    pricingType = pricingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingType", "pricingType", reader)
                    // Clears bit 6 (value 64), the seventh parameter: -1 and -65 gives -65, the
                    // value the check after the loop tests.
                    mask = mask and -65
                }
            }
        }
        reader.endObject()

        // pricingType present: use the primary constructor; otherwise the default-argument one
        return if (mask == -65) {
            val nonNullName = name ?: throw Util.missingProperty("name", "name", reader)
            val nonNullNdc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader)
            val nonNullStrength = strength ?: throw Util.missingProperty("strength", "strength", reader)
            val nonNullForm = form ?: throw Util.missingProperty("form", "form", reader)
            val nonNullQuantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)

            OtcCartDrug(
                name = nonNullName,
                ndc = nonNullNdc,
                strength = nonNullStrength,
                form = nonNullForm,
                quantity = nonNullQuantity,
                metricSize = metricSize,
                pricingType = pricingType as PricingType
            )
        } else {
            // The parameter list mirrors the synthetic constructor: the seven properties, then the
            // int mask, then the marker type, which newInstance receives as null.
            val constructor = constructorRef ?: OtcCartDrug::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                PricingType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The mask is still -1 here, so the set pricingType bit makes the constructor
            // substitute its default for the null passed in; missing required properties still
            // throw.
            constructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                strength ?: throw Util.missingProperty("strength", "strength", reader),
                form ?: throw Util.missingProperty("form", "form", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                metricSize,
                pricingType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OtcCartDrug?) {
        // Nullability is left to a nullSafe wrapper; this adapter rejects a null value outright.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ndc")
        stringAdapter.toJson(writer, value_.ndc)
        writer.name("strength")
        stringAdapter.toJson(writer, value_.strength)
        writer.name("form")
        stringAdapter.toJson(writer, value_.form)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("metricSize")
        // A null metricSize goes out as JSON null, and whether the key appears then depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.metricSize)
        writer.name("pricingType")
        pricingTypeAdapter.toJson(writer, value_.pricingType)
        writer.endObject()
    }
}
