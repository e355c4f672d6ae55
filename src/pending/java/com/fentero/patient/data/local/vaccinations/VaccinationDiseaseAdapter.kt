/*
 * Maps the JSON string COVID_19 to Disease.COVID_19 and back; any other input reads as UNKNOWN
 * after an exception is reported.
 */
package com.fentero.patient.data.local.vaccinations

import com.fentero.patient.data.local.vaccinations.Vaccination.Disease

import m1.d.a.e.a as ErrorReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class VaccinationDiseaseAdapter {
  @FromJson fun fromJson(vaccinationDisease: String): Disease {
    return when (vaccinationDisease) {
      COVID_19 -> Disease.COVID_19
      else -> {
        ErrorReporter.a?.a(Exception("Unknown VaccinationDisease: $vaccinationDisease"))
        Disease.UNKNOWN
      }
    }
  }

  /**
   * UNKNOWN writes as an empty string, which reads back as UNKNOWN and is reported again.
   */
  @ToJson fun toJson(disease: Disease): String {
    return when (disease) {
      Disease.COVID_19 -> COVID_19
      else -> ""
    }
  }

  companion object {
    const val COVID_19 = "COVID_19"
  }
}
