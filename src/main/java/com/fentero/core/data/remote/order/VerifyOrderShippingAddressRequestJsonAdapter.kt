/*
 * Reads and writes VerifyOrderShippingAddressRequest as a five-field JSON object, using Moshi
 * adapters obtained once in the constructor and reused on every call. fromJson gathers fields in
 * any order into local variables, then builds the request, failing if a required string is absent
 * or null; toJson writes the fields in declaration order.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetailAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyOrderShippingAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOrderShippingAddressRequest>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for rxNumber
     * through 4 for address, and -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("rxNumber", "pharmacyNumber", "invoiceNumber", "addressType",
            "address")

    /**
     * Shared by all three required string fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "rxNumber")

    private val nullableAddressTypeAdapter: JsonAdapter<Address.AddressType?> =
            moshi.adapter(Address.AddressType::class.java, emptySet(), "addressType")

    private val nullableOrderDetailAddressAdapter: JsonAdapter<OrderDetailAddress?> =
            moshi.adapter(OrderDetailAddress::class.java, emptySet(), "address")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("VerifyOrderShippingAddressRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyOrderShippingAddressRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null
        var addressType: Address.AddressType? = null
        var address: OrderDetailAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string fails here at once, while a key that never
                // appears is caught after the loop by missingProperty.
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pharmacyNumber", "pharmacyNumber", reader)
                2 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invoiceNumber", "invoiceNumber", reader)
                // An explicit null and an absent key both leave addressType null, so the built
                // request cannot tell them apart.
                3 -> addressType = nullableAddressTypeAdapter.fromJson(reader)
                4 -> address = nullableOrderDetailAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their whole value, so
                    // {"rxNumber":"1","pharmacyNumber":"2","invoiceNumber":"3","extra":[5]} yields
                    // a request with null addressType and address.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, since each branch simply overwrites its
        // local variable.
        return VerifyOrderShippingAddressRequest(
                rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber",
                        reader),
                pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                        "pharmacyNumber", reader),
                invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber",
                        "invoiceNumber", reader),
                addressType = addressType,
                address = address
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyOrderShippingAddressRequest?) {
        // Nulls are rejected rather than written; callers needing a nullable adapter must wrap
        // this one with nullSafe().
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
        writer.name("addressType")
        // A null addressType or address goes to the nullable adapter; whether the pair then
        // appears as an explicit null depends on the writer's serializeNulls setting.
        nullableAddressTypeAdapter.toJson(writer, value_.addressType)
        writer.name("address")
        nullableOrderDetailAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
