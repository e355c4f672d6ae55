/*
 * Reads and writes UpdatedPersonPreferences as a JSON object with the keys firstName, lastName,
 * gender and pronoun. Each value is handed to a nullable adapter that is fetched from the Moshi
 * instance at construction. fromJson walks the object once, matches each key by its index in
 * options and builds the value after the loop. toJson writes all four keys every time, null ones
 * included.
 */
package com.fentero.core.data.local.preferredidentification

import com.fentero.core.data.remote.profile.Gender
import com.fentero.core.data.remote.profile.Pronouns
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class UpdatedPersonPreferencesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatedPersonPreferences>() {
  /**
   * The order of these names sets the indexes 0 to 3 that the when branches in fromJson match, so
   * reordering them here would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "gender", "pronoun")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
      emptySet(),
      "gender")

  private val nullablePronounsAdapter: JsonAdapter<Pronouns?> = moshi.adapter(Pronouns::class.java,
      emptySet(),
      "pronoun")

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("UpdatedPersonPreferences").append(')')
  }

    override fun fromJson(reader: JsonReader): UpdatedPersonPreferences {
      // A key missing from the input leaves its field null, so an empty object {} yields all four
      // fields null; a key that appears twice keeps its last value.
      var firstName: String? = null
      var lastName: String? = null
      var gender: Gender? = null
      var pronoun: Pronouns? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> firstName = nullableStringAdapter.fromJson(reader)
          1 -> lastName = nullableStringAdapter.fromJson(reader)
          2 -> gender = nullableGenderAdapter.fromJson(reader)
          3 -> pronoun = nullablePronounsAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return UpdatedPersonPreferences(firstName = firstName, lastName = lastName,
          gender = gender, pronoun = pronoun)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UpdatedPersonPreferences?) {
      if (value_ == null) {
        // A null value is refused here rather than written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("firstName")
      nullableStringAdapter.toJson(writer, value_.firstName)
      writer.name("lastName")
      nullableStringAdapter.toJson(writer, value_.lastName)
      writer.name("gender")
      nullableGenderAdapter.toJson(writer, value_.gender)
      writer.name("pronoun")
      nullablePronounsAdapter.toJson(writer, value_.pronoun)
      writer.endObject()
    }
}
