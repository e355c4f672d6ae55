package com.fentero.patient.data.local.vaccinations

import com.squareup.moshi.JsonAdapter

import m1.e.a.d.a as Types
import m1.h.a.a0 as JsonWriter
import m1.h.a.k0 as Moshi
import m1.h.a.u as JsonReader
import m1.h.a.u.a as Options
import m1.h.a.w0.d as Util

class VaccinatedPersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VaccinatedPerson>() {

  /**
   * Indices 0 and 1 match the cases in fromJson. The list is keyed by diseases, not by its
   * property name.
   */
  private val options: Options = Options
      .a("personNumber", "diseases")

  private val stringAdapter: JsonAdapter<String> = moshi.d(String::class.java, emptySet(),
      "personNumber")

  private val listOfVaccinationAdapter: JsonAdapter<List<Vaccination>> =
      moshi.d(Types.q3(List::class.java, Vaccination::class.java),
      emptySet(), "vaccinations")

  override fun toString(): String = "GeneratedJsonAdapter(VaccinatedPerson)"

  override fun fromJson(reader: JsonReader): VaccinatedPerson {
    var personNumber: String? = null
    var vaccinations: List<Vaccination>? = null
    reader.o()
    while (reader.F()) {
      when (reader.p0(options)) {
        0 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.n("personNumber",
            "personNumber", reader)
        // The error names both the property and its JSON key, diseases.
        1 -> vaccinations = listOfVaccinationAdapter.fromJson(reader) ?: throw Util.n("vaccinations",
            "diseases", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.r0()
          reader.s0()
        }
      }
    }
    reader.s()
    // Both keys are required. A missing list throws rather than becoming empty.
    return VaccinatedPerson(
        personNumber = personNumber ?: throw Util.g("personNumber", "personNumber",
            reader),
        vaccinations = vaccinations ?: throw Util.g("vaccinations", "diseases",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VaccinatedPerson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.o()
    writer.J("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    // The list is written under diseases so fromJson reads it back.
    writer.J("diseases")
    listOfVaccinationAdapter.toJson(writer, value_.vaccinations)
    writer.y()
  }
}
