/*
 * Reads and writes AdherenceDrug as a JSON object through Moshi's streaming reader and writer.
 * Each key is looked up in a fixed options table, and its index picks the branch. The three text
 * fields share one String adapter, and reminder uses a DoseReminderTemplate adapter. Both adapters
 * are fetched from the Moshi instance when this object is built.
 */
package com.fentero.patient.data.remote.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdherenceDrugJsonAdapter(moshi: Moshi) : JsonAdapter<AdherenceDrug>() {
  /**
   * Order matters: selectName returns a key's position in this list, so indexes 0 to 3 must stay
   * aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "strength", "ndc",
      "reminder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableDoseReminderTemplateAdapter: JsonAdapter<DoseReminderTemplate?> =
      moshi.adapter(DoseReminderTemplate::class.java, emptySet(), "reminder")

  override fun toString(): String = "GeneratedJsonAdapter(AdherenceDrug)"

  override fun fromJson(reader: JsonReader): AdherenceDrug {
    var name: String? = null
    var strength: String? = null
    var ndc: String? = null
    var reminder: DoseReminderTemplate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"name":"A","ndc":"1","strength":"5"}, selectName gives 0, 2 and then 1. A key such as
      // "extra" gives -1, and its value is skipped.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails at once. An absent key is caught only
          // after endObject.
          if (name == null) throw Util.unexpectedNull("name", "name", reader)
        }

        1 -> {
          strength = stringAdapter.fromJson(reader)
          if (strength == null) throw Util.unexpectedNull("strength", "strength", reader)
        }

        2 -> {
          ndc = stringAdapter.fromJson(reader)
          if (ndc == null) throw Util.unexpectedNull("ndc", "ndc", reader)
        }

        // reminder may be null or absent, and either way it stays null.
        3 -> reminder = nullableDoseReminderTemplateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdherenceDrug(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
        ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
        reminder = reminder
    )
  }

  /**
   * Writes all four keys in a fixed order, and includes reminder even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: AdherenceDrug?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("strength")
    stringAdapter.toJson(writer, value_.strength)
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.name("reminder")
    nullableDoseReminderTemplateAdapter.toJson(writer, value_.reminder)
    writer.endObject()
  }
}
