/*
 * Reads and writes AddressRequest as a JSON object with Moshi. The constructor gets one delegate
 * adapter per property type from the given Moshi. fromJson walks the object's names, matches each
 * against options by index, hands the value to the matching delegate and then builds the request.
 * toJson writes all seven names in a fixed order. Only type is required: a JSON null for it, or
 * its absence, makes Moshi throw a JsonDataException, while every other field stays null when it
 * is absent.
 */
package com.fentero.core.data.remote.address

import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class AddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressRequest>() {
    /**
     * The position of each name here is the number that selectName returns, so this order must
     * match the branches in fromJson. Reordering one without the other would put values into the
     * wrong fields.
     */
    private val options = JsonReader.Options.of(
        "type",
        "tempAddressStartDate",
        "tempAddressEndDate",
        "phoneNumber",
        "phoneType",
        "standard",
        "military"
    )
    private val addressTypeAdapter = moshi.adapter<Address.AddressType>(
        Address.AddressType::class.java,
        emptySet(),
        "type"
    )
    /**
     * One nullable date adapter serves both tempAddressStartDate and tempAddressEndDate.
     */
    private val nullableLocalDateAdapter = moshi.adapter<LocalDate?>(
        LocalDate::class.java,
        emptySet(),
        "tempAddressStartDate"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "phoneNumber"
    )
    private val nullablePhoneTypeAdapter = moshi.adapter<Address.PhoneType?>(
        Address.PhoneType::class.java,
        emptySet(),
        "phoneType"
    )
    private val nullableStandardAddressResponseAdapter = moshi.adapter<StandardAddressResponse?>(
        StandardAddressResponse::class.java,
        emptySet(),
        "standard"
    )
    private val nullableMilitaryAddressResponseAdapter = moshi.adapter<MilitaryAddressResponse?>(
        MilitaryAddressResponse::class.java,
        emptySet(),
        "military"
    )

    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(").append("AddressRequest")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): AddressRequest {
        // Every local starts null, so a field missing from the JSON stays null. Only type is
        // checked once the loop ends.
        var type: Address.AddressType? = null
        var tempAddressStartDate: LocalDate? = null
        var tempAddressEndDate: LocalDate? = null
        var phoneNumber: String? = null
        var phoneType: Address.PhoneType? = null
        var standard: StandardAddressResponse? = null
        var military: MilitaryAddressResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for type fails at once, before the rest of the object
                    // is read.
                    type = addressTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                }
                1 -> {
                    tempAddressStartDate = nullableLocalDateAdapter.fromJson(reader)
                }
                2 -> {
                    tempAddressEndDate = nullableLocalDateAdapter.fromJson(reader)
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    phoneType = nullablePhoneTypeAdapter.fromJson(reader)
                }
                5 -> {
                    standard = nullableStandardAddressResponseAdapter.fromJson(reader)
                }
                6 -> {
                    military = nullableMilitaryAddressResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // A name not in options gives -1, and both the name and its value are skipped,
                    // so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If type never appeared, missingProperty throws here. A key that repeats keeps the last
        // value read.
        return AddressRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            tempAddressStartDate = tempAddressStartDate,
            tempAddressEndDate = tempAddressEndDate,
            phoneNumber = phoneNumber,
            phoneType = phoneType,
            standard = standard,
            military = military
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressRequest?) {
        // A null request is rejected rather than written. Callers that need null output wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property name is written, nulls included. Whether a null value shows up as JSON
        // null or is dropped with its name depends on the writer's serializeNulls setting.
        writer.name("type")
        addressTypeAdapter.toJson(writer, value_.type)
        writer.name("tempAddressStartDate")
        nullableLocalDateAdapter.toJson(writer, value_.tempAddressStartDate)
        writer.name("tempAddressEndDate")
        nullableLocalDateAdapter.toJson(writer, value_.tempAddressEndDate)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phoneType")
        nullablePhoneTypeAdapter.toJson(writer, value_.phoneType)
        writer.name("standard")
        nullableStandardAddressResponseAdapter.toJson(writer, value_.standard)
        writer.name("military")
        nullableMilitaryAddressResponseAdapter.toJson(writer, value_.military)
        writer.endObject()
    }
}
