/*
 * Converts UpdateOrderShippingAddressRequest to and from JSON. The three reference strings are
 * required and non-null, while addressType and address may be null or absent. fromJson reads
 * members into nullable locals and tracks in an int mask which of the two defaulted parameters
 * appeared. If both appeared, the ordinary constructor is called. Otherwise a constructor that
 * takes the mask is looked up once, cached and invoked, so that absent parameters get their
 * declared defaults. toJson always writes all five names in declaration order.
 */
package com.fentero.patient.data.remote.order

import com.fentero.patient.data.local.order.Address
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateOrderShippingAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateOrderShippingAddressRequest>() {

    /**
     * Stays null until the first fromJson call that needs the defaults constructor, and is then
     * reused.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateOrderShippingAddressRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateOrderShippingAddressRequest)"

    /**
     * The index order drives both the when branches and the mask bits: addressType is index 3 (bit
     * value 8) and address is index 4 (bit value 16).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rxNumber", "pharmacyNumber", "invoiceNumber", "addressType", "address")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rxNumber")

    /**
     * Being nullable, this adapter accepts and stores an explicit JSON null, unlike the required
     * strings, which throw.
     */
    private val nullableAddressTypeAdapter: JsonAdapter<Address.AddressType?> =
        moshi.adapter(Address.AddressType::class.java, emptySet(), "addressType")

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): UpdateOrderShippingAddressRequest {
        // Bits cleared here mark the defaulted parameters that were present in the JSON
        var mask = -1
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null
        var addressType: Address.AddressType? = null
        var address: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rxNumber = stringAdapter.fromJson(reader)
                    if (rxNumber == null) throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                }
                1 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader)
                    if (pharmacyNumber == null) throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                }
                2 -> {
                    invoiceNumber = stringAdapter.fromJson(reader)
                    if (invoiceNumber == null) throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
                }
                3 -> {
                    addressType = nullableAddressTypeAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null counts as present and must not be replaced by the default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 8 and 16 from -1 gives -25, which means both members were present. If only
        // address is present, the mask is -17, so the defaults path runs with bit 8 still set.
        if (mask == -25) {
            return UpdateOrderShippingAddressRequest(
                rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
                invoiceNumber ?: throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader),
                addressType,
                address
            )
        }
        // Some defaulted parameters were absent, so the synthetic defaults constructor is used
        val localConstructor: Constructor<UpdateOrderShippingAddressRequest> = this.constructorRef
            ?: UpdateOrderShippingAddressRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Address.AddressType::class.java,
                Address::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The required strings are checked before the call, so a missing one throws a
        // missing-property error instead of reaching the constructor. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            invoiceNumber ?: throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader),
            addressType,
            address,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateOrderShippingAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value_.invoiceNumber)
        // Moshi's writer decides whether a null address member is written or dropped, according to
        // its serializeNulls setting.
        writer.name("addressType")
        nullableAddressTypeAdapter.toJson(writer, value_.addressType)
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
