/*
 * Converts between JSON objects and CartItem, where three constructor parameters can be left to
 * their Kotlin defaults when their keys are absent. fromJson records which of those three keys it
 * saw in a bit mask. When all three appear, it calls the constructor directly. Otherwise it calls
 * the synthetic defaults constructor through reflection, which is looked up once and cached in
 * constructorRef. toJson writes all six properties back under the same keys.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for CartItem model class.
 * Will convert JSON responses to CartItem model class.
 */
class CartItemJsonAdapter(moshi: Moshi) : JsonAdapter<CartItem>() {

    private val options = JsonReader.Options.of(
        "rxNumber",
        "newRx",
        "enrollInAutoRefill",
        "deliverySchedulable",
        "otcProduct",
        "lineOfBusiness"
    )
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "rxNumber"
    )
    private val nullableNewRxEntityAdapter = moshi.adapter<NewRxEntity>(
        NewRxEntity::class.java,
        emptySet(), "newRx"
    )
    /**
     * Uses the boxed Boolean class, so enrollInAutoRefill may be null; deliverySchedulable below
     * uses the primitive class and is rejected when null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "enrollInAutoRefill"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "deliverySchedulable"
    )
    private val nullableSelbeToCartItemAdapter =
        moshi.adapter<SelbeToCartItem>(
            SelbeToCartItem::class.java,
            emptySet(), "otcProduct"
        )
    private val lineOfBusinessAdapter = moshi.adapter<LineOfBusiness>(
        LineOfBusiness::class.java,
        emptySet(), "lineOfBusiness"
    )
    @Volatile
    private var constructorRef: Constructor<CartItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CartItem"})"

    override fun fromJson(reader: JsonReader): CartItem {
        var rxNumber: String? = null
        var newRx: NewRxEntity? = null
        var enrollInAutoRefill: Boolean? = null
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter, where null cannot be unboxed. When the key is absent, mask bit 3
        // stays set and the default replaces this value.
        var deliverySchedulable: Boolean? = false
        var otcProduct: SelbeToCartItem? = null
        var lineOfBusiness: LineOfBusiness? = null
        reader.beginObject()
        // All bits set means every parameter takes its default. Each defaulted key that is present
        // clears the bit at its parameter position: 3 for deliverySchedulable, 4 for otcProduct, 5
        // for lineOfBusiness. The first three keys have no bit and stay null when absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rxNumber = nullableStringAdapter.fromJson(reader)
                1 -> newRx = nullableNewRxEntityAdapter.fromJson(reader)
                2 -> enrollInAutoRefill = nullableBooleanAdapter.fromJson(reader)
                3 -> {
                    deliverySchedulable = booleanAdapter.fromJson(reader)
                    if (deliverySchedulable == null) {
                        throw Util.unexpectedNull(
                            "deliverySchedulable", "deliverySchedulable",
                            reader
                        )
                    }
                    // Bit 3 is cleared only after the null check, so a null value throws instead
                    // of falling back to the default.
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    otcProduct = nullableSelbeToCartItemAdapter.fromJson(reader)
                    // otcProduct clears bit 4 even when its value is null, so an explicit null
                    // overrides the default, while a missing key keeps it.
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    lineOfBusiness = lineOfBusinessAdapter.fromJson(reader)
                    if (lineOfBusiness == null) {
                        throw Util.unexpectedNull(
                            "lineOfBusiness", "lineOfBusiness",
                            reader
                        )
                    }
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask == 0x00000038.inv()) {
            // Example: when all three defaulted keys are present, mask is -1 with bits 3, 4 and 5
            // cleared, which equals 0x38.inv(). The !! here cannot fail because bits 3 and 5 are
            // cleared only after their null checks.
            return CartItem(
                rxNumber = rxNumber,
                newRx = newRx,
                enrollInAutoRefill = enrollInAutoRefill,
                deliverySchedulable = deliverySchedulable!!,
                otcProduct = otcProduct,
                lineOfBusiness = lineOfBusiness!!
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing ones from the mask.
            var localConstructor: Constructor<CartItem>? = this.constructorRef
            // The parameter list must match CartItem's six properties in order, followed by the
            // Int mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = CartItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    NewRxEntity::class.java,
                    java.lang.Boolean::class.java,
                    Boolean::class.javaPrimitiveType,
                    SelbeToCartItem::class.java,
                    LineOfBusiness::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Example: if only "deliverySchedulable" appears, mask is -1 with bit 3 cleared
            // (0xFFFFFFF7). Bits 4 and 5 stay set, so otcProduct and lineOfBusiness take their
            // defaults, and the null locals passed for them are ignored. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                rxNumber,
                newRx,
                enrollInAutoRefill,
                deliverySchedulable,
                otcProduct,
                lineOfBusiness,
                mask,
                null
            )
        }
    }

    /**
     * Writes all six keys, nullable ones included, so a property holding its default value is
     * written out explicitly rather than omitted.
     */
    override fun toJson(writer: JsonWriter, value: CartItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rxNumber")
        nullableStringAdapter.toJson(writer, value.rxNumber)
        writer.name("newRx")
        nullableNewRxEntityAdapter.toJson(writer, value.newRx)
        writer.name("enrollInAutoRefill")
        nullableBooleanAdapter.toJson(writer, value.enrollInAutoRefill)
        writer.name("deliverySchedulable")
        booleanAdapter.toJson(writer, value.deliverySchedulable)
        writer.name("otcProduct")
        nullableSelbeToCartItemAdapter.toJson(writer, value.otcProduct)
        writer.name("lineOfBusiness")
        lineOfBusinessAdapter.toJson(writer, value.lineOfBusiness)
        writer.endObject()
    }
}
