/*
 * Maps the disease string in JSON to Vaccination.Disease and back. Only COVID_19 is recognized;
 * any other string is reported to the crash reporter and becomes UNKNOWN.
 */
package com.fentero.core.data.local.vaccinations

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

class VaccinationDiseaseAdapter {

    companion object {
        const val COVID_19 = "COVID_19"
    }

    @FromJson
    fun fromJson(vaccinationDisease: String) =
        when (vaccinationDisease) {
            COVID_19 -> Vaccination.Disease.COVID_19
            else -> {
                CrashReporter.instance?.recordException(Exception("Unknown VaccinationDisease: $vaccinationDisease"))
                Vaccination.Disease.UNKNOWN
            }
        }

    @ToJson
    fun toJson(disease: Vaccination.Disease) =
        when (disease) {
            // A value read as UNKNOWN is written back as an empty string, not as its original
            // text.
            Vaccination.Disease.COVID_19 -> COVID_19
            else -> ""
        }
}
