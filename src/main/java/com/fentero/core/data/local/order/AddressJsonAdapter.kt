/*
 * Converts Address to and from a JSON object with Moshi, reading fifteen known keys and skipping
 * any others. fromJson walks the object once, storing each value in a local and clearing that
 * key's bit in an int mask. Afterwards, a mask with all 15 low bits cleared selects the primary
 * constructor. Any other mask goes to a defaults constructor found by reflection and cached in a
 * volatile field. toJson writes every property back under the same keys the reader matches, so its
 * output can be read again. The per-type delegate adapters are taken from the Moshi instance once,
 * at construction.
 */
package com.fentero.core.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * Cached defaults constructor; volatile so a value stored by one thread is seen by others, and
     * a race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    /**
     * Key order fixes the index selectName returns, which both the when branches in fromJson and
     * each key's mask bit depend on: index n maps to bit 1 shl n, e.g. "zip" at index 4 uses 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressLine1",
        "addressLine2",
        "city",
        "state",
        "zip",
        "mpoDesignation",
        "pscOrUnitAndBoxNumber",
        "mpoDesignationNumber",
        "phoneNumber",
        "phoneType",
        "tempAddressStartDate",
        "tempAddressEndDate",
        "type",
        "isMilitaryAddress",
        "personNumber",
    )

    /**
     * Shared by all eight required string keys; the last argument only labels the property in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressLine1")

    /**
     * Used for phoneNumber and personNumber, the only string keys whose JSON null is accepted
     * without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val nullablePhoneTypeAdapter: JsonAdapter<Address.PhoneType?> =
        moshi.adapter(Address.PhoneType::class.java, emptySet(), "phoneType")

    /**
     * Serves both date keys, start and end.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "temporaryAddressStartDate")

    private val addressTypeAdapter: JsonAdapter<Address.AddressType> =
        moshi.adapter(Address.AddressType::class.java, emptySet(), "addressType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMilitaryAddress")

    override fun toString(): String {
        // Capacity 29 is the exact length of the resulting "GeneratedJsonAdapter(Address)".
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Address")
            append(')')
        }
    }

    /**
     * Reads one JSON object into an Address. A required key holding JSON null throws a data
     * exception naming both the property and the key. A key that appears twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): Address {
        // Local copy of the cached constructor, filled in only on the defaults path.
        var constructorRef: Constructor<Address>? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var mpoDesignation: String? = null
        var pscOrUnitAndBoxNumber: String? = null
        var mpoDesignationNumber: String? = null
        var phoneNumber: String? = null
        var phoneType: Address.PhoneType? = null
        var tempAddressStartDate: LocalDate? = null
        var tempAddressEndDate: LocalDate? = null
        var type: Address.AddressType? = null
        var isMilitaryAddress: Boolean? = false
        var personNumber: String? = null
        // Each bit is cleared once its field has been read; set bits mark fields left to their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next name in options, or -1 for a key not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 result leaves the name unconsumed, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The delegate yields null for JSON null; the check below turns that into a
                    // data exception for this required key.
                    addressLine1 = stringAdapter.fromJson(reader)
                    if (addressLine1 == null) {
                        throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    addressLine2 = stringAdapter.fromJson(reader)
                    if (addressLine2 == null) {
                        throw Util.unexpectedNull("addressLine2", "addressLine2", reader)
                    }
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    zip = stringAdapter.fromJson(reader)
                    if (zip == null) {
                        throw Util.unexpectedNull("zip", "zip", reader)
                    }
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    mpoDesignation = stringAdapter.fromJson(reader)
                    if (mpoDesignation == null) {
                        throw Util.unexpectedNull("mpoDesignation", "mpoDesignation", reader)
                    }
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    pscOrUnitAndBoxNumber = stringAdapter.fromJson(reader)
                    if (pscOrUnitAndBoxNumber == null) {
                        throw Util.unexpectedNull("pscOrUnitAndBoxNumber", "pscOrUnitAndBoxNumber", reader)
                    }
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    mpoDesignationNumber = stringAdapter.fromJson(reader)
                    if (mpoDesignationNumber == null) {
                        throw Util.unexpectedNull("mpoDesignationNumber", "mpoDesignationNumber", reader)
                    }
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    // JSON null is kept as a null phone number and still clears bit 0x100, so an
                    // explicit null counts as present and overrides any default.
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    phoneType = nullablePhoneTypeAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    tempAddressStartDate = localDateAdapter.fromJson(reader)
                    if (tempAddressStartDate == null) {
                        throw Util.unexpectedNull(
                            "temporaryAddressStartDate",
                            "tempAddressStartDate",
                            reader
                        )
                    }
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    tempAddressEndDate = localDateAdapter.fromJson(reader)
                    if (tempAddressEndDate == null) {
                        throw Util.unexpectedNull("temporaryAddressEndDate", "tempAddressEndDate", reader)
                    }
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    type = addressTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("addressType", "type", reader)
                    }
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    // This value feeds a primitive boolean parameter, so JSON null is rejected
                    // below.
                    isMilitaryAddress = booleanAdapter.fromJson(reader)
                    if (isMilitaryAddress == null) {
                        throw Util.unexpectedNull("isMilitaryAddress", "isMilitaryAddress", reader)
                    }
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    personNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // All fields were present, so the primary constructor can be used directly.
        if (mask == 0xffff8000.toInt()) {
            // With all 15 low bits cleared the mask equals 0xffff8000, the upper 17 bits staying
            // set from the initial -1; bit 13 being clear means the boolean branch ran and passed
            // its null check.
            val isMilitaryAddressPrimitive = isMilitaryAddress!!
            // Each cast holds because every required key's branch ran and rejected null.
            return Address(
                addressLine1 = addressLine1 as String,
                addressLine2 = addressLine2 as String,
                city = city as String,
                state = state as String,
                zip = zip as String,
                mpoDesignation = mpoDesignation as String,
                pscOrUnitAndBoxNumber = pscOrUnitAndBoxNumber as String,
                mpoDesignationNumber = mpoDesignationNumber as String,
                phoneNumber = phoneNumber,
                phoneType = phoneType,
                temporaryAddressStartDate = tempAddressStartDate as LocalDate,
                temporaryAddressEndDate = tempAddressEndDate as LocalDate,
                addressType = type as Address.AddressType,
                isMilitaryAddress = isMilitaryAddressPrimitive,
                personNumber = personNumber,
            )
        } else {
            // Missing fields take their defaults through the synthetic defaults constructor.
            constructorRef = this.constructorRef
            // Looked up once per adapter; later reads reuse the field.
            if (constructorRef == null) {
                // The parameter list is the 15 properties in declaration order, then an int
                // bitmask and the defaults marker type. The boolean must be the primitive class to
                // match the signature.
                constructorRef = Address::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Address.PhoneType::class.java,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    Address.AddressType::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot. For example, if only phoneType was absent, the
            // mask is 0xffff8200, so phoneType alone takes its default and the null local passed
            // for it is ignored.
            return constructorRef.newInstance(
                addressLine1,
                addressLine2,
                city,
                state,
                zip,
                mpoDesignation,
                pscOrUnitAndBoxNumber,
                mpoDesignationNumber,
                phoneNumber,
                phoneType,
                tempAddressStartDate,
                tempAddressEndDate,
                type,
                isMilitaryAddress,
                personNumber,
                mask,
                null
            )
        }
    }

    /**
     * Writes all fifteen properties, nullable ones included, in a fixed order; a null Address
     * itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key names match options, so the output round-trips through fromJson, even where they
        // differ from the Address property names (the two dates and type).
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value_.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("mpoDesignation")
        stringAdapter.toJson(writer, value_.mpoDesignation)
        writer.name("pscOrUnitAndBoxNumber")
        stringAdapter.toJson(writer, value_.pscOrUnitAndBoxNumber)
        writer.name("mpoDesignationNumber")
        stringAdapter.toJson(writer, value_.mpoDesignationNumber)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phoneType")
        nullablePhoneTypeAdapter.toJson(writer, value_.phoneType)
        writer.name("tempAddressStartDate")
        localDateAdapter.toJson(writer, value_.temporaryAddressStartDate)
        writer.name("tempAddressEndDate")
        localDateAdapter.toJson(writer, value_.temporaryAddressEndDate)
        writer.name("type")
        addressTypeAdapter.toJson(writer, value_.addressType)
        writer.name("isMilitaryAddress")
        booleanAdapter.toJson(writer, value_.isMilitaryAddress)
        writer.name("personNumber")
        nullableStringAdapter.toJson(writer, value_.personNumber)
        writer.endObject()
    }
}
