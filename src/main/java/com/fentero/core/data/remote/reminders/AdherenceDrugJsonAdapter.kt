/*
 * Converts AdherenceDrug to and from a JSON object with the keys name, strength, ndc and reminder.
 * The three text keys share one string delegate and must be present and non-null. reminder goes
 * through a nullable DoseReminderTemplate delegate and may be absent or null. fromJson reads keys
 * in any order into locals, skips unknown ones, and builds the drug after endObject; toJson writes
 * all four keys in a fixed order.
 */
package com.fentero.core.data.remote.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdherenceDrugJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdherenceDrug>() {
  /**
   * Positions 0 to 3 match the when branches in fromJson. Reordering these strings without
   * reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "strength", "ndc",
      "reminder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

          /**
           * Typed as nullable, so a JSON null for reminder is stored as null instead of throwing
           * like the string fields do.
           */
          private val nullableDoseReminderTemplateAdapter: JsonAdapter<DoseReminderTemplate?> =
              moshi.adapter(DoseReminderTemplate::class.java, emptySet(), "reminder")

          override fun fromJson(reader: JsonReader): AdherenceDrug {
            var name: String? = null
            var strength: String? = null
            var ndc: String? = null
            var reminder: DoseReminderTemplate? = null
            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(this.options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                1 -> strength = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("strength", "strength", reader)
                // For {"name":"A","strength":"10","ndc":null} this branch throws; leaving ndc out
                // instead throws missingProperty after the loop.
                2 -> ndc = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ndc", "ndc", reader)
                3 -> reminder = nullableDoseReminderTemplateAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
              }
            }
            reader.endObject()
            // reminder gets no check, so {"name":"A","strength":"5","ndc":"1"} yields a drug whose
            // reminder is null.
            return AdherenceDrug(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                strength = strength ?: throw
                    Util.missingProperty("strength", "strength", reader),
                    ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
                    reminder = reminder,
            )
          }

          override fun toJson(writer: JsonWriter, value_: AdherenceDrug?) {
            if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in " +
                  ".nullSafe() to write nullable values.")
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

          /**
           * 35 = 21 for the prefix + 13 for AdherenceDrug + 1 for the parenthesis.
           */
          override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AdherenceDrug").append(')')
          }
          }
