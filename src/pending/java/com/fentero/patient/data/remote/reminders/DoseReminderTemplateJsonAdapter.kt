/*
 * Reads and writes DoseReminderTemplate as a JSON object, using one Moshi adapter per field type,
 * all built once from the given Moshi instance. fromJson gathers each field into a nullable local
 * and builds the data class only after the object closes, so fields may arrive in any order.
 * toJson writes the same eleven names in a fixed order, which lets output from toJson be read back
 * by fromJson.
 */
package com.fentero.patient.data.remote.reminders

import com.fentero.patient.data.local.reminders.TemplateMedication
import com.squareup.moshi.JsonAdapter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import m1.d.b.b.FrequencyTerm
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DoseReminderTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<DoseReminderTemplate>() {
  /**
   * The position of each name here is the branch number matched in fromJson, so reordering, adding
   * or removing a name means changing those branches to match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("templateId", "templateRevisionId", "medication",
      "reminderNickname", "frequencyTerm", "recurringInterval", "daysOfWeek", "timesOfDay",
      "startDate", "endDate", "active")

  /**
   * Shared by templateId and templateRevisionId; the boxed Int type lets it carry JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "templateId")

  private val templateMedicationAdapter: JsonAdapter<TemplateMedication> =
      moshi.adapter<TemplateMedication>(TemplateMedication::class.java, emptySet(), "medication")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "reminderNickname")

  private val frequencyTypeAdapter: JsonAdapter<FrequencyTerm> =
      moshi.adapter<FrequencyTerm>(FrequencyTerm::class.java, emptySet(), "frequencyTerm")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "recurringInterval")

  private val nullableSetOfDayOfWeekAdapter: JsonAdapter<Set<DayOfWeek>?> =
      moshi.adapter<Set<DayOfWeek>?>(Types.newParameterizedType(Set::class.java,
      DayOfWeek::class.java), emptySet(), "daysOfWeek")

  private val setOfLocalTimeAdapter: JsonAdapter<Set<LocalTime>> =
      moshi.adapter<Set<LocalTime>>(Types.newParameterizedType(Set::class.java, LocalTime::class.java),
      emptySet(), "timesOfDay")

  private val localDateAdapter: JsonAdapter<LocalDate> =
      moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "startDate")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "endDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  /**
   * 42 is only the builder's starting capacity; the result is
   * "GeneratedJsonAdapter(DoseReminderTemplate)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DoseReminderTemplate")
      append(')')
  }

  /**
   * A JSON null in a required field throws through unexpectedNull as soon as it is read. A
   * required field that never appears throws through missingProperty after the object ends.
   * Optional fields that are absent stay null. If a name appears twice, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): DoseReminderTemplate {
    var templateId: Int? = null
    var templateRevisionId: Int? = null
    var medication: TemplateMedication? = null
    var reminderNickname: String? = null
    var frequencyTerm: FrequencyTerm? = null
    var recurringInterval: Int? = null
    var daysOfWeek: Set<DayOfWeek>? = null
    var timesOfDay: Set<LocalTime>? = null
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options.
      when (reader.selectName(this.options)) {
        0 -> templateId = nullableIntAdapter.fromJson(reader)
        1 -> templateRevisionId = nullableIntAdapter.fromJson(reader)
        2 -> medication = templateMedicationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("medication", "medication", reader)
        3 -> reminderNickname = nullableStringAdapter.fromJson(reader)
        4 -> frequencyTerm = frequencyTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("frequencyTerm", "frequencyTerm", reader)
        5 -> recurringInterval = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recurringInterval", "recurringInterval", reader)
        6 -> daysOfWeek = nullableSetOfDayOfWeekAdapter.fromJson(reader)
        7 -> timesOfDay = setOfLocalTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timesOfDay", "timesOfDay", reader)
        8 -> startDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
        9 -> endDate = nullableLocalDateAdapter.fromJson(reader)
        10 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
        -1 -> {
          // An unknown key and its whole value are skipped, so extra fields in the input do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are checked in parameter order, so only the first absent one is
    // reported. For example, an object lacking both startDate and active fails naming startDate.
    return DoseReminderTemplate(
        templateId = templateId,
        templateRevisionId = templateRevisionId,
        medication = medication ?: throw Util.missingProperty("medication", "medication", reader),
        reminderNickname = reminderNickname,
        frequencyTerm = frequencyTerm ?: throw Util.missingProperty("frequencyTerm", "frequencyTerm",
            reader),
        recurringInterval = recurringInterval ?: throw Util.missingProperty("recurringInterval",
            "recurringInterval", reader),
        daysOfWeek = daysOfWeek,
        timesOfDay = timesOfDay ?: throw Util.missingProperty("timesOfDay", "timesOfDay", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate,
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DoseReminderTemplate?) {
    // Wrapping this adapter with nullSafe() lets a null template be written as JSON null instead
    // of reaching this throw.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Nullable fields go straight to their adapters. Whether a null value and its name appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("templateId")
    nullableIntAdapter.toJson(writer, value.templateId)
    writer.name("templateRevisionId")
    nullableIntAdapter.toJson(writer, value.templateRevisionId)
    writer.name("medication")
    templateMedicationAdapter.toJson(writer, value.medication)
    writer.name("reminderNickname")
    nullableStringAdapter.toJson(writer, value.reminderNickname)
    writer.name("frequencyTerm")
    frequencyTypeAdapter.toJson(writer, value.frequencyTerm)
    writer.name("recurringInterval")
    intAdapter.toJson(writer, value.recurringInterval)
    writer.name("daysOfWeek")
    nullableSetOfDayOfWeekAdapter.toJson(writer, value.daysOfWeek)
    writer.name("timesOfDay")
    setOfLocalTimeAdapter.toJson(writer, value.timesOfDay)
    writer.name("startDate")
    localDateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableLocalDateAdapter.toJson(writer, value.endDate)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.endObject()
  }
}
