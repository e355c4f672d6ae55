/*
 * Converts UpdateOrderShippingAddressRequest to and from a JSON object with five keys, using Moshi
 * adapters fetched once when the adapter is built. fromJson collects each recognised key into a
 * local and records in an int mask which of addressType and address appeared. It then builds the
 * object through the primary constructor when both appeared, and otherwise through a reflective
 * defaults constructor cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateOrderShippingAddressRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateOrderShippingAddressRequest>() {
    /**
     * Looked up lazily on the first fromJson call that needs the defaults constructor, then
     * reused. Concurrent first calls may each look it up and store an equivalent constructor, and
     * Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateOrderShippingAddressRequest>? = null

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rxNumber", "pharmacyNumber", "invoiceNumber", "addressType",
            "address",
        )

    /**
     * Shared by the three required string keys; a JSON null read through it comes back as null,
     * which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "rxNumber",
        )

    /**
     * Nullable adapter: a JSON null for addressType is kept as null rather than rejected.
     */
    private val nullableAddressTypeAdapter: JsonAdapter<Address.AddressType?> =
        moshi.adapter(
            Address.AddressType::class.java, emptySet(),
            "addressType",
        )

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(
            Address::class.java, emptySet(),
            "address",
        )

    /**
     * The capacity 55 equals the result length: 21 for the prefix, 33 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("UpdateOrderShippingAddressRequest").append(')')
        }

    /**
     * Reads one JSON object; a key repeated in the input overwrites the earlier value because each
     * branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): UpdateOrderShippingAddressRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null
        var addressType: Address.AddressType? = null
        var address: Address? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, while an absent key is only caught after the
                // loop by missingProperty.
                0 -> rxNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "rxNumber", "rxNumber", reader,
                        )

                1 -> pharmacyNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pharmacyNumber",
                            "pharmacyNumber", reader,
                        )

                2 -> invoiceNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "invoiceNumber", "invoiceNumber",
                            reader,
                        )

                3 -> {
                    addressType = nullableAddressTypeAdapter.fromJson(reader)
                    // Clearing bit 3 marks addressType as present even if its value was null;
                    // starting from -1, clearing bits 3 and 4 gives -25, the value checked after
                    // the loop.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    // Example: JSON with addressType but no address leaves mask at -1 with bit 3
                    // cleared, which is -9, so the defaults-constructor path is taken.
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read: call the primary constructor directly.
        if (mask == -25) {
            // Both defaulted parameters were read, so no reflection is needed; any required string
            // still null at this point throws missingProperty.
            return UpdateOrderShippingAddressRequest(
                rxNumber =
                    rxNumber
                        ?: throw Util.missingProperty(
                            "rxNumber",
                            "rxNumber", reader,
                        ),
                pharmacyNumber =
                    pharmacyNumber
                        ?: throw Util.missingProperty(
                            "pharmacyNumber",
                            "pharmacyNumber", reader,
                        ),
                invoiceNumber =
                    invoiceNumber
                        ?: throw Util.missingProperty(
                            "invoiceNumber",
                            "invoiceNumber", reader,
                        ),
                addressType = addressType,
                address = address
            )
        }
        // Otherwise use the synthetic defaults constructor so missing values keep their defaults.
        val localConstructor: Constructor<UpdateOrderShippingAddressRequest> =
            this.constructorRef
                ?: UpdateOrderShippingAddressRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Address.AddressType::class.java,
                    Address::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The mask goes in the Int slot, and the final null fills the marker slot. Bits still set
        // tell Kotlin's defaults constructor to use the declared default for that position, so
        // with mask -9 address gets its default while addressType keeps the value read.
        return localConstructor.newInstance(
            rxNumber
                ?: throw Util.missingProperty(
                    "rxNumber",
                    "rxNumber", reader,
                ),
            pharmacyNumber
                ?: throw Util.missingProperty(
                    "pharmacyNumber",
                    "pharmacyNumber", reader,
                ),
            invoiceNumber
                ?: throw Util.missingProperty(
                    "invoiceNumber",
                    "invoiceNumber", reader,
                ),
            addressType,
            address,
            mask,
            null,
        )
    }

    /**
     * Every key is written on each call, and nullable values are handed to their nullable adapters
     * as they are.
     */
    override fun toJson(
        writer: JsonWriter,
        value: UpdateOrderShippingAddressRequest?,
    ) {
        if (value == null) {
            // Rejects a null top-level value; callers that need to write null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value.rxNumber)

        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value.pharmacyNumber)

        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value.invoiceNumber)

        writer.name("addressType")
        nullableAddressTypeAdapter.toJson(writer, value.addressType)

        writer.name("address")
        nullableAddressAdapter.toJson(writer, value.address)

        writer.endObject()
    }
}
