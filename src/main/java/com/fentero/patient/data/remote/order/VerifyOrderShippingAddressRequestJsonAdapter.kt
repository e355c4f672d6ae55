/*
 * Maps VerifyOrderShippingAddressRequest to and from JSON, with three required string keys and two
 * optional keys, addressType and address. Their values are delegated to adapters for
 * Address.AddressType and OrderDetailAddress that the supplied Moshi instance resolves. So the
 * JSON form of those two values is set by whatever adapters that Moshi has registered. fromJson
 * accepts keys in any order, ignores unknown ones and checks the required strings only after the
 * object ends. toJson writes all five names in a fixed order.
 */
package com.fentero.patient.data.remote.order

import com.fentero.patient.data.local.order.Address
import com.fentero.patient.data.local.order.OrderDetailAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class VerifyOrderShippingAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOrderShippingAddressRequest>() {
    /**
     * The index of each name must match the when branch numbers 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber",
            "pharmacyNumber", "invoiceNumber", "addressType", "address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "rxNumber"
    )

    /**
     * The adapter is looked up when this class is built, so a Moshi instance unable to handle
     * Address.AddressType fails at construction rather than on the first read.
     */
    private val nullableAddressTypeAdapter: JsonAdapter<Address.AddressType?> = moshi.adapter(
        Address.AddressType::class.java, emptySet(), "addressType"
    )

    private val nullableOrderDetailAddressAdapter: JsonAdapter<OrderDetailAddress?> = moshi.adapter(
        OrderDetailAddress::class.java, emptySet(), "address"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerifyOrderShippingAddressRequest)"
    }

    override fun fromJson(reader: JsonReader): VerifyOrderShippingAddressRequest {
        reader.beginObject()

        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null
        var addressType: Address.AddressType? = null
        var address: OrderDetailAddress? = null
        while (reader.hasNext()) {
            // With input {"invoiceNumber":"I","rxNumber":"R"}, selectName gives 2 then 0, and
            // pharmacyNumber stays null until missingProperty rejects it below.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                2 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
                // Unlike the string keys, a null here is stored as is, so an absent addressType
                // and {"addressType":null} both give null.
                3 -> addressType = nullableAddressTypeAdapter.fromJson(reader)
                // The nested address object is read entirely by the OrderDetailAddress adapter,
                // which must consume its whole value so the loop resumes at the next key.
                4 -> address = nullableOrderDetailAddressAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required checks run only here, after endObject, so the first missing key in
        // declaration order is the one reported.
        return VerifyOrderShippingAddressRequest(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader),
            addressType = addressType,
            address = address
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyOrderShippingAddressRequest?) {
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
        // Null addressType and address are still named here; the writer's serializeNulls setting
        // decides whether they appear as null or are dropped.
        nullableAddressTypeAdapter.toJson(writer, value_.addressType)
        writer.name("address")
        nullableOrderDetailAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
