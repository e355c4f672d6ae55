/*
 * Maps a JSON object of five patient fields to DraveRioPatientResponse and back. Four fields share
 * one String adapter, and dateOfBirth uses a LocalDate adapter; both are taken from the Moshi
 * instance at construction. fromJson fills local nullable slots as keys arrive in any order. It
 * builds the object only after endObject, so every field must be present and non-null.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class DraveRioPatientResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraveRioPatientResponse>() {
  /**
   * Positions in this list are the indexes selectName returns, so reordering it means renumbering
   * the when branches in fromJson too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personResourceId", "firstName", "lastName",
      "dateOfBirth", "personCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personResourceId")

  /**
   * Moshi has no built-in java.time support, so the Moshi passed in must already know how to adapt
   * LocalDate or this lookup throws.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "dateOfBirth")

  override fun fromJson(reader: JsonReader): DraveRioPatientResponse {
    var personResourceId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: LocalDate? = null
    var personCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here as an unexpected null; a later duplicate key
        // simply overwrites the earlier value.
        0 -> personResourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personResourceId", "personResourceId", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        3 -> dateOfBirth = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        4 -> personCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personCode", "personCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload lacking personCode passes the loop but stops here with a missing-property
    // error naming personCode.
    return DraveRioPatientResponse(
        personResourceId = personResourceId ?: throw Util.missingProperty("personResourceId", "personResourceId", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
        personCode = personCode ?: throw Util.missingProperty("personCode", "personCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioPatientResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personResourceId")
    stringAdapter.toJson(writer, value_.personResourceId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("dateOfBirth")
    // The date's JSON form depends entirely on the LocalDate adapter held by that Moshi instance.
    localDateAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("personCode")
    stringAdapter.toJson(writer, value_.personCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DraveRioPatientResponse").append(')')
  }
}
