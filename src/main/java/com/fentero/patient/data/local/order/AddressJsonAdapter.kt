/*
 * Reads and writes Address objects as JSON through Moshi, mapping fifteen JSON names to
 * constructor parameters; three of them go under different names ("tempAddressStartDate",
 * "tempAddressEndDate" and "type"). fromJson walks the object once. It sends each name, by its
 * index in options, to an adapter for that type and records in a bit mask which parameters it saw.
 * When all fifteen arrive it calls the constructor directly; otherwise it passes the mask to
 * Kotlin's default-argument constructor, which it finds by reflection once and caches in
 * constructorRef. toJson writes every property back in the same fixed order under the same JSON
 * names.
 */
package com.fentero.patient.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {

    /**
     * Option indices 0–14 are both the branch numbers in fromJson and the bit positions in mask0,
     * so reordering, adding or removing a name needs matching changes to the when branches, the
     * mask constants and the 0xffff8000 check; the entries are JSON names, not Kotlin property
     * names.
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
     * One non-null String adapter serves all eight required string fields; the last argument is a
     * field name Moshi uses when reporting problems, so sharing the adapter across fields does not
     * change how values parse.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "addressLine1",
        )

    /**
     * Shared by phoneNumber and personNumber, both of which accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "phoneNumber",
        )

    /**
     * Like nullableStringAdapter, this lets phoneType be null.
     */
    private val nullablePhoneTypeAdapter: JsonAdapter<Address.PhoneType?> =
        moshi.adapter<Address.PhoneType?>(
            Address.PhoneType::class.java,
            emptySet(),
            "phoneType",
        )

    /**
     * Moshi has no built-in LocalDate adapter, so the Moshi passed in must have one registered or
     * this initializer fails when the adapter is built; both temporary address dates use it.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter<LocalDate>(
            LocalDate::class.java,
            emptySet(),
            "temporaryAddressStartDate",
        )

    private val addressTypeAdapter: JsonAdapter<Address.AddressType> =
        moshi.adapter<Address.AddressType>(
            Address.AddressType::class.java,
            emptySet(),
            "addressType",
        )

    /**
     * Bound to the primitive boolean type; fromJson still null-checks its result for
     * isMilitaryAddress.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isMilitaryAddress",
        )

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }

    /**
     * A required field that arrives as JSON null throws unexpectedNull with both its Kotlin and
     * JSON name. A field that is absent does not throw here but leaves its mask bit set, so the
     * Address constructor's default decides its value. Unknown names are skipped together with
     * their values.
     */
    override fun fromJson(reader: JsonReader): Address {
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
        var temporaryAddressStartDate: LocalDate? = null
        var temporaryAddressEndDate: LocalDate? = null
        var addressType: Address.AddressType? = null
        // Starts as false rather than null, so when the field is absent the reflective call still
        // passes a non-null value for the primitive boolean parameter, which newInstance cannot
        // unbox from null.
        var isMilitaryAddress: Boolean? = false
        var personNumber: String? = null
        // Starts with every bit set; each field read clears its own bit (bit n for option n), so
        // any bit still set among the low fifteen marks a parameter missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options; the name and its whole
                    // value, nested or not, are skipped so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    addressLine1 = stringAdapter.fromJson(reader)
                    if (addressLine1 == null) {
                        throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                    }
                    // 1.inv() has every bit except bit 0 set, so and-ing clears only the
                    // addressLine1 bit; each later branch uses the power of two matching its
                    // option index.
                    mask0 = mask0 and 1.inv()
                    continue
                }
                1 -> {
                    addressLine2 = stringAdapter.fromJson(reader)
                    if (addressLine2 == null) {
                        throw Util.unexpectedNull("addressLine2", "addressLine2", reader)
                    }
                    mask0 = mask0 and 2.inv()
                    continue
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                    mask0 = mask0 and 4.inv()
                    continue
                }
                3 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                    mask0 = mask0 and 8.inv()
                    continue
                }
                4 -> {
                    zip = stringAdapter.fromJson(reader)
                    if (zip == null) {
                        throw Util.unexpectedNull("zip", "zip", reader)
                    }
                    mask0 = mask0 and 16.inv()
                    continue
                }
                5 -> {
                    mpoDesignation = stringAdapter.fromJson(reader)
                    if (mpoDesignation == null) {
                        throw Util.unexpectedNull("mpoDesignation", "mpoDesignation", reader)
                    }
                    mask0 = mask0 and 32.inv()
                    continue
                }
                6 -> {
                    pscOrUnitAndBoxNumber = stringAdapter.fromJson(reader)
                    if (pscOrUnitAndBoxNumber == null) {
                        throw Util.unexpectedNull(
                            "pscOrUnitAndBoxNumber",
                            "pscOrUnitAndBoxNumber",
                            reader,
                        )
                    }
                    mask0 = mask0 and 64.inv()
                    continue
                }
                7 -> {
                    mpoDesignationNumber = stringAdapter.fromJson(reader)
                    if (mpoDesignationNumber == null) {
                        throw Util.unexpectedNull(
                            "mpoDesignationNumber",
                            "mpoDesignationNumber",
                            reader,
                        )
                    }
                    mask0 = mask0 and 128.inv()
                    continue
                }
                8 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the
                    // constructor receives null rather than its default for this parameter.
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                    continue
                }
                9 -> {
                    phoneType = nullablePhoneTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                    continue
                }
                10 -> {
                    temporaryAddressStartDate = localDateAdapter.fromJson(reader)
                    // The Kotlin name and the JSON name differ here, and the error reports both,
                    // Kotlin name first.
                    if (temporaryAddressStartDate == null) {
                        throw Util.unexpectedNull(
                            "temporaryAddressStartDate",
                            "tempAddressStartDate",
                            reader,
                        )
                    }
                    mask0 = mask0 and 1024.inv()
                    continue
                }
                11 -> {
                    temporaryAddressEndDate = localDateAdapter.fromJson(reader)
                    if (temporaryAddressEndDate == null) {
                        throw Util.unexpectedNull(
                            "temporaryAddressEndDate",
                            "tempAddressEndDate",
                            reader,
                        )
                    }
                    mask0 = mask0 and 2048.inv()
                    continue
                }
                12 -> {
                    addressType = addressTypeAdapter.fromJson(reader)
                    if (addressType == null) {
                        throw Util.unexpectedNull("addressType", "type", reader)
                    }
                    mask0 = mask0 and 4096.inv()
                    continue
                }
                13 -> {
                    isMilitaryAddress = booleanAdapter.fromJson(reader)
                    if (isMilitaryAddress == null) {
                        throw Util.unexpectedNull(
                            "isMilitaryAddress",
                            "isMilitaryAddress",
                            reader,
                        )
                    }
                    mask0 = mask0 and 8192.inv()
                    continue
                }
                14 -> {
                    personNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                    continue
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is the starting -1 with bits 0–14 cleared, meaning all fifteen fields were
        // present. Example: if only phoneNumber is missing, bit 8 (256) stays set, mask0 is
        // 0xffff8100, and control falls through to the reflective path.
        if (mask0 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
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
                temporaryAddressStartDate = temporaryAddressStartDate as LocalDate,
                temporaryAddressEndDate = temporaryAddressEndDate as LocalDate,
                addressType = addressType as Address.AddressType,
                isMilitaryAddress = isMilitaryAddress as Boolean,
                personNumber = personNumber,
            )
        }
        // The synthetic constructor takes the fifteen values, then an Int mask and the
        // DefaultConstructorMarker type; these parameter types must match Address's declared order
        // exactly or getDeclaredConstructor throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
        Address::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Address.PhoneType::class.java,
                LocalDate::class.java,
                LocalDate::class.java, Address.AddressType::class.java, Boolean::class.javaPrimitiveType,
        String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // mask0 is passed as is, so each set bit makes the constructor use that parameter's
        // default in place of the null (or false) passed in its slot; the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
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
            temporaryAddressStartDate,
            temporaryAddressEndDate,
            addressType,
            isMilitaryAddress,
            personNumber,
            mask0,
            /* DefaultConstructorMarker */ null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        // Null values are rejected; callers that need nullable output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output uses the JSON names from options, including tempAddressStartDate,
        // tempAddressEndDate and type, so a written Address reads back through fromJson under the
        // same names.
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
        // A null phoneNumber is handed to the writer as a JSON null; whether the name then appears
        // depends on the writer's serializeNulls setting.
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
