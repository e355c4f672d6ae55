/*
 * Converts AddressResponse objects to and from JSON objects with Moshi, handing each property to
 * an adapter fetched once from the supplied Moshi instance. Reading walks the object's names and
 * matches each against a fixed option list. It keeps the decoded values in locals, then builds the
 * result, while a bit mask records which of the two date properties actually arrived. When both
 * dates arrived the plain constructor is called; otherwise a constructor that also takes the mask
 * is looked up by reflection, cached in a shared field and invoked so the missing dates get their
 * declared defaults. Writing emits all seven properties in a fixed order.
 */
package com.fentero.core.data.remote.address

import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate
import com.squareup.moshi.internal.Util

class AddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressResponse>() {
    /**
     * Reflective handle to the mask-taking constructor, filled on the first read that lacks a date
     * and reused afterwards; volatile so a handle stored by one thread is seen by others, and two
     * threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddressResponse>? = null

    /**
     * The position of each name here is the value selectName returns, so this order must stay in
     * step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "type",
            "tempAddressStartDate",
            "tempAddressEndDate",
            "phoneNumber",
            "phoneType",
            "standard",
            "military",
        )

    private val addressTypeAdapter: JsonAdapter<Address.AddressType?> = moshi.adapter(
        Address.AddressType::class.javaObjectType,
        emptySet(),
        "type",
    )

    /**
     * One adapter serves both date properties.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.javaObjectType,
        emptySet(),
        "tempAddressStartDate",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "phoneNumber",
    )

    private val nullablePhoneTypeAdapter: JsonAdapter<Address.PhoneType?> = moshi.adapter(
        Address.PhoneType::class.javaObjectType,
        emptySet(),
        "phoneType",
    )

    private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> = moshi.adapter(
        StandardAddress::class.javaObjectType,
        emptySet(),
        "standard",
    )

    private val nullableMilitaryAddressAdapter: JsonAdapter<MilitaryAddress?> = moshi.adapter(
        MilitaryAddress::class.javaObjectType,
        emptySet(),
        "military",
    )

    /**
     * Capacity 37 is the exact result length: 21 prefix characters, 15 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddressResponse").append(')')
    }

    @Suppress("LongMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): AddressResponse {
        reader.beginObject()
        // Bits are cleared for properties with default values that were present in the JSON.
        var mask0 = -1
        var type: Address.AddressType? = null
        var tempAddressStartDate: LocalDate? = null
        var tempAddressEndDate: LocalDate? = null
        var phoneNumber: String? = null
        var phoneType: Address.PhoneType? = null
        var standard: StandardAddress? = null
        var military: MilitaryAddress? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the option list are skipped together with their whole value,
                    // whatever its shape, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null type fails here; an absent type leaves the local null
                    // and fails only after the loop. A name that repeats in the object overwrites
                    // the earlier value.
                    type = addressTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    tempAddressStartDate = localDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tempAddressStartDate",
                            "tempAddressStartDate",
                            reader,
                        )
                    // Bit 1 (value 2) tracks the start date; clearing it from -1 gives -3.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    tempAddressEndDate = localDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tempAddressEndDate",
                            "tempAddressEndDate",
                            reader,
                        )
                    // Bit 2 (value 4) tracks the end date; with both dates present the mask is -1
                    // and ~2 and ~4, which is -7.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // Phone number, phone type and the two address variants accept explicit null,
                    // and one that is absent simply stays null.
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    phoneType = nullablePhoneTypeAdapter.fromJson(reader)
                }

                5 -> {
                    standard = nullableStandardAddressAdapter.fromJson(reader)
                }

                6 -> {
                    military = nullableMilitaryAddressAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: a body with only tempAddressStartDate leaves mask0 at -3, so this test fails
        // and the end date is left to the defaults path below. When it passes, both dates were
        // read and checked non-null, which is why the casts in the call cannot fail.
        if (mask0 == -7) {
            // All defaulted properties were present, so the primary constructor can be used.
            return AddressResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                tempAddressStartDate = tempAddressStartDate as LocalDate,
                tempAddressEndDate = tempAddressEndDate as LocalDate,
                phoneNumber = phoneNumber,
                phoneType = phoneType,
                standard = standard,
                military = military,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<AddressResponse> = this.constructorRef
            ?: AddressResponse::class.java.getDeclaredConstructor(
                Address.AddressType::class.java,
                LocalDate::class.java,
                LocalDate::class.java,
                String::class.java,
                Address.PhoneType::class.java,
                StandardAddress::class.java,
                MilitaryAddress::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing Int is the mask, whose still-set bits tell the constructor which parameters
        // to replace with defaults, and the final null fills the marker parameter; a missing date
        // is passed as null and then replaced. Type has no default, so it is still checked here.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            tempAddressStartDate,
            tempAddressEndDate,
            phoneNumber,
            phoneType,
            standard,
            military,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressResponse?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every name is written, nullable ones included, in the same order as the option list;
        // whether a name with a null value shows up in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        addressTypeAdapter.toJson(writer, value.type)
        writer.name("tempAddressStartDate")
        localDateAdapter.toJson(writer, value.tempAddressStartDate)
        writer.name("tempAddressEndDate")
        localDateAdapter.toJson(writer, value.tempAddressEndDate)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("phoneType")
        nullablePhoneTypeAdapter.toJson(writer, value.phoneType)
        writer.name("standard")
        nullableStandardAddressAdapter.toJson(writer, value.standard)
        writer.name("military")
        nullableMilitaryAddressAdapter.toJson(writer, value.military)
        writer.endObject()
    }
}
