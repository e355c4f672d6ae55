/*
 * Turns a JSON object into a VaccinationDose and writes one back, keyed by the five property
 * names. fromJson collects each value into a local variable, ignores unknown names, and checks the
 * required fields only after endObject. Required fields fail in two ways: unexpectedNull when
 * present as JSON null, and missingProperty when absent. toJson writes every property in the order
 * of the constructor.
 */
package com.fentero.core.data.local.vaccinations

import com.fentero.core.data.local.address.StandardAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.LocalDate

/**
 * Moshi's generated adapter of [VaccinationDose] (a @JsonClass: Moshi reads no Kotlin class reflectively), in the
 * form of [VaccinatedPersonJsonAdapter]. The date goes through the app's LocalDateAdapter.
 */
class VaccinationDoseJsonAdapter(moshi: Moshi) : JsonAdapter<VaccinationDose>() {

    /**
     * The position in this list is what selectName returns: 0 is dateOfService and 4 is
     * pharmacyAddress. Unknown names give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dateOfService", "drugName", "manufacturer", "pharmacyName", "pharmacyAddress")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "dateOfService")

    /**
     * Used for both drugName and manufacturer, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "drugName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pharmacyName")

    private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
        moshi.adapter(StandardAddress::class.java, emptySet(), "pharmacyAddress")

    override fun fromJson(reader: JsonReader): VaccinationDose {
        var dateOfService: LocalDate? = null
        var drugName: String? = null
        var manufacturer: String? = null
        var pharmacyName: String? = null
        var pharmacyAddress: StandardAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps its last value, because each case simply reassigns the
                // local variable.
                0 -> dateOfService = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfService", "dateOfService", reader)
                1 -> drugName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugName", "drugName", reader)
                2 -> manufacturer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
                // A JSON null or a missing name leaves these two fields null without any error.
                3 -> pharmacyName = nullableStringAdapter.fromJson(reader)
                4 -> pharmacyAddress = nullableStandardAddressAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value, even a nested object or array, are
                    // skipped so reading can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in constructor order, so the first one missing decides
        // the error; for example, if drugName and manufacturer are both absent, the error names
        // drugName.
        return VaccinationDose(
            dateOfService = dateOfService ?: throw Util.missingProperty("dateOfService", "dateOfService", reader),
            drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
            manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer", reader),
            pharmacyName = pharmacyName,
            pharmacyAddress = pharmacyAddress,
        )
    }

    /**
     * A null dose throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: VaccinationDose?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateOfService")
        localDateAdapter.toJson(writer, value_.dateOfService)
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.drugName)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        // With a null pharmacy name or address, the name is dropped unless the writer serializes
        // nulls.
        writer.name("pharmacyName")
        nullableStringAdapter.toJson(writer, value_.pharmacyName)
        writer.name("pharmacyAddress")
        nullableStandardAddressAdapter.toJson(writer, value_.pharmacyAddress)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 characters for the prefix, 15 for the type name, and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VaccinationDose").append(')')
    }
}
