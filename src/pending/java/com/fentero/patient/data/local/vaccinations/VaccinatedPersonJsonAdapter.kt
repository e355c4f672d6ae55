/*
 * Converts VaccinatedPerson to and from a JSON object whose personNumber key holds a string and
 * whose diseases key holds a list of Vaccination. Reading matches names through the options table,
 * collects the values in locals, and builds the object only after endObject, skipping unknown
 * keys. Writing always emits both keys in the same order.
 */
package com.fentero.patient.data.local.vaccinations

import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class VaccinatedPersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VaccinatedPerson>() {

  /**
   * Index 1, the diseases key, fills the vaccinations property, so the errors name both that
   * property and this JSON key.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("personNumber", "diseases")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personNumber")

  private val listOfVaccinationAdapter: JsonAdapter<List<Vaccination>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Vaccination::class.java),
      emptySet(), "vaccinations")

  override fun toString(): String = "GeneratedJsonAdapter(VaccinatedPerson)"

  override fun fromJson(reader: JsonReader): VaccinatedPerson {
    var personNumber: String? = null
    var vaccinations: List<Vaccination>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber",
            "personNumber", reader)
        // An explicit null list throws here, while an empty array is accepted.
        1 -> vaccinations = listOfVaccinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vaccinations",
            "diseases", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the whole object throws missingProperty; a repeated key keeps the last
    // value read.
    return VaccinatedPerson(
        personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber",
            reader),
        vaccinations = vaccinations ?: throw Util.missingProperty("vaccinations", "diseases",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VaccinatedPerson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.name("diseases")
    listOfVaccinationAdapter.toJson(writer, value_.vaccinations)
    writer.endObject()
  }
}
