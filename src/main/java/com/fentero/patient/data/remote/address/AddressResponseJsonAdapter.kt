/*
 * Converts AddressResponse to and from JSON with Moshi, reading keys in any order and writing all
 * seven in a fixed order. fromJson gathers each known key into a local, skips unknown keys, then
 * builds the object, requiring only type to be present and non-null. toJson hands each field to a
 * per-type delegate adapter resolved once from the Moshi instance at construction.
 */
package com.fentero.patient.data.remote.address

import com.fentero.patient.data.local.order.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate
import java.util.Objects

class AddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressResponse>() {
    /**
     * Positions here are the indexes matched by the when branches in fromJson, so reordering names
     * requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "tempAddressStartDate",
        "tempAddressEndDate",
        "phoneNumber",
        "phoneType",
        "standard",
        "military"
    )

    /**
     * Delegates are resolved once per adapter instance; the last argument names the property used
     * in error messages.
     */
    private val addressTypeAdapter: JsonAdapter<Address.AddressType> =
        moshi.adapter(Address.AddressType::class.java, emptySet(), "type")

    /**
     * This one LocalDate adapter serves both temporary date fields.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "tempAddressStartDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val nullablePhoneTypeAdapter: JsonAdapter<Address.PhoneType?> =
        moshi.adapter(Address.PhoneType::class.java, emptySet(), "phoneType")

    private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
        moshi.adapter(StandardAddress::class.java, emptySet(), "standard")

    private val nullableMilitaryAddressAdapter: JsonAdapter<MilitaryAddress?> =
        moshi.adapter(MilitaryAddress::class.java, emptySet(), "military")

    override fun toString(): String = "GeneratedJsonAdapter(AddressResponse)"

    /**
     * Locals start null so absent keys leave optional properties null; a repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): AddressResponse {
        var type: Address.AddressType? = null
        var tempAddressStartDate: LocalDate? = null
        var tempAddressEndDate: LocalDate? = null
        var phoneNumber: String? = null
        var phoneType: Address.PhoneType? = null
        var standard: StandardAddress? = null
        var military: MilitaryAddress? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for type fails at once, whereas every other field
                    // accepts null.
                    type = addressTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                1 -> tempAddressStartDate = nullableLocalDateAdapter.fromJson(reader)
                2 -> tempAddressEndDate = nullableLocalDateAdapter.fromJson(reader)
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                4 -> phoneType = nullablePhoneTypeAdapter.fromJson(reader)
                5 -> standard = nullableStandardAddressAdapter.fromJson(reader)
                6 -> military = nullableMilitaryAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, so the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before construction leaves the reader positioned just after it.
        reader.endObject()
        // A missing type key is only detected here, after the whole object has been read.
        return AddressResponse(
            type = type ?: throw missingProperty("type", "type", reader),
            tempAddressStartDate = tempAddressStartDate,
            tempAddressEndDate = tempAddressEndDate,
            phoneNumber = phoneNumber,
            phoneType = phoneType,
            standard = standard,
            military = military
        )
    }

    /**
     * Null is rejected; callers needing null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: AddressResponse?) {
        Objects.requireNonNull(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("type")
        // Null optional fields are still named, so whether their keys appear in the output depends
        // on the writer's serializeNulls setting.
        addressTypeAdapter.toJson(writer, value_!!.type)
        writer.name("tempAddressStartDate")
        nullableLocalDateAdapter.toJson(writer, value_.tempAddressStartDate)
        writer.name("tempAddressEndDate")
        nullableLocalDateAdapter.toJson(writer, value_.tempAddressEndDate)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phoneType")
        nullablePhoneTypeAdapter.toJson(writer, value_.phoneType)
        writer.name("standard")
        nullableStandardAddressAdapter.toJson(writer, value_.standard)
        writer.name("military")
        nullableMilitaryAddressAdapter.toJson(writer, value_.military)
        writer.endObject()
    }
}
