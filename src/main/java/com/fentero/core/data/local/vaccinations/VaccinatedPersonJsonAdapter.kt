/*
 * Converts VaccinatedPerson to and from JSON with Moshi. fromJson walks the object's keys, matches
 * each against a fixed option list, and hands the value to a String or List<Vaccination> adapter
 * taken from the Moshi instance. toJson writes the same two keys in the same order. Both fields
 * are required and non-null.
 */
package com.fentero.core.data.local.vaccinations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class VaccinatedPersonJsonAdapter(moshi: Moshi) : JsonAdapter<VaccinatedPerson>() {

    /**
     * Indices 0 and 1 of these names drive the when branches in fromJson, and selectName returns
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "diseases")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "personNumber")

    private val listOfVaccinationAdapter: JsonAdapter<List<Vaccination>> = moshi.adapter(Types.newParameterizedType(List::class.java, Vaccination::class.java), emptySet(), "vaccinations")

    override fun fromJson(reader: JsonReader): VaccinatedPerson {
        var personNumber: String? = null

        var vaccinations: List<Vaccination>? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber", "personNumber", reader)
                }
                1 -> {
                    vaccinations = listOfVaccinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vaccinations", "diseases", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local variable null, which becomes a
        // missing-property error. An explicit JSON null is rejected earlier as an unexpected null.
        return VaccinatedPerson(personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber", reader), vaccinations = vaccinations ?: throw Util.missingProperty("vaccinations", "diseases", reader))
    }

    override fun toJson(writer: JsonWriter, value_: VaccinatedPerson?) {
        if (value_ == null) {
            // Writing a null value requires wrapping this adapter with nullSafe(); otherwise the
            // call fails here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personNumber")
        stringAdapter.toJson(writer, value_.personNumber)
        writer.name("diseases")
        listOfVaccinationAdapter.toJson(writer, value_.vaccinations)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("VaccinatedPerson").append(')')
    }
}
