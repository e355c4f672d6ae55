/*
 * Reads and writes a Vaccination as a JSON object with disease, doses and numQRCodes, all three
 * required. fromJson fills local variables as names arrive, skips names it does not know, and
 * checks for missing values only after the object closes. toJson writes the three properties in
 * constructor order. Each dose in the list goes through the adapter Moshi resolves for
 * VaccinationDose.
 */
package com.fentero.core.data.local.vaccinations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Moshi's generated adapter of [Vaccination] (it is a @JsonClass, so Moshi looks this class up by name), in the form
 * of [VaccinatedPersonJsonAdapter]. The disease goes through the VaccinationDiseaseAdapter.
 */
class VaccinationJsonAdapter(moshi: Moshi) : JsonAdapter<Vaccination>() {

    /**
     * selectName gives 0, 1 or 2 by position in this list, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disease", "doses", "numQRCodes")

    private val diseaseAdapter: JsonAdapter<Vaccination.Disease> = moshi.adapter(Vaccination.Disease::class.java, emptySet(), "disease")

    /**
     * The parameterized type asks Moshi for a list adapter whose elements are decoded as
     * VaccinationDose.
     */
    private val listOfVaccinationDoseAdapter: JsonAdapter<List<VaccinationDose>> = moshi.adapter(Types.newParameterizedType(List::class.java, VaccinationDose::class.java), emptySet(), "doses")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numQRCodes")

    override fun fromJson(reader: JsonReader): Vaccination {
        var disease: Vaccination.Disease? = null
        var doses: List<VaccinationDose>? = null
        var numQRCodes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> disease = diseaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disease", "disease", reader)
                // An empty array is accepted as an empty list. Only a JSON null or an absent key
                // fails.
                1 -> doses = listOfVaccinationDoseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doses", "doses", reader)
                2 -> numQRCodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numQRCodes", "numQRCodes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in order: disease, then doses, then numQRCodes. If several are missing,
        // the first of these is the one reported.
        return Vaccination(disease = disease ?: throw Util.missingProperty("disease", "disease", reader),
            doses = doses ?: throw Util.missingProperty("doses", "doses", reader),
            numQRCodes = numQRCodes ?: throw Util.missingProperty("numQRCodes", "numQRCodes", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Vaccination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disease")
        diseaseAdapter.toJson(writer, value_.disease)
        writer.name("doses")
        listOfVaccinationDoseAdapter.toJson(writer, value_.doses)
        writer.name("numQRCodes")
        intAdapter.toJson(writer, value_.numQRCodes)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for the type name, and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Vaccination").append(')')
    }
}
