/*
 * Converts DoseReminderTemplate to and from a JSON object with eleven fixed keys. Each value goes
 * to an adapter obtained once from the supplied Moshi. fromJson accepts the entries in any order,
 * collects them in local nullable holders and builds the template only after the whole object is
 * read. A required key that never appears is therefore reported by missingProperty after the loop,
 * while one that appears as null is reported at once by unexpectedNull. toJson writes the same
 * keys in the order they are declared.
 */
package com.fentero.core.data.remote.reminders

import com.fentero.core.data.local.reminders.TemplateMedication
import com.fentero.garraro.model.ReminderTemplate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

class DoseReminderTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<DoseReminderTemplate>() {

    /**
     * These positions must stay in step with the when branches in fromJson: selectName returns 0
     * for templateId through 10 for active, so inserting or reordering a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "templateId",
        "templateRevisionId",
        "medication",
        "reminderNickname",
        "frequencyTerm",
        "recurringInterval",
        "daysOfWeek",
        "timesOfDay",
        "startDate",
        "endDate",
        "active"
    )

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null can come through
     * as null; templateId and templateRevisionId share this one adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "templateId")
    private val templateMedicationAdapter: JsonAdapter<TemplateMedication> =
        moshi.adapter(TemplateMedication::class.java, emptySet(), "medication")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reminderNickname")
    private val frequencyTypeAdapter: JsonAdapter<ReminderTemplate.FrequencyType> =
        moshi.adapter(ReminderTemplate.FrequencyType::class.java, emptySet(), "frequencyTerm")
    /**
     * Unlike the boxed adapter above, this one uses the primitive int type, for the required
     * recurringInterval.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "recurringInterval")

    /**
     * The parameterized type is java.util.Set of DayOfWeek, because MutableSet and Set share that
     * runtime class; this property may be null, unlike timesOfDay below.
     */
    private val nullableSetOfDayOfWeekAdapter: JsonAdapter<Set<DayOfWeek>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableSet::class.java,
                DayOfWeek::class.java
            ), emptySet(), "daysOfWeek"
        )

    private val setOfLocalTimeAdapter: JsonAdapter<Set<LocalTime>> =
        moshi.adapter(
            Types.newParameterizedType(MutableSet::class.java, LocalTime::class.java),
            emptySet(),
            "timesOfDay"
        )

    /**
     * Moshi has no built-in java.time adapters, so the Moshi passed in must supply adapters for
     * LocalDate and LocalTime, or construction fails here or above.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "startDate")
    /**
     * endDate is the nullable counterpart of startDate and has its own adapter field.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "endDate")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")

    override fun toString(): String {
        // 42 is 21 characters of prefix, 20 of the class name and 1 closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DoseReminderTemplate").append(')')
        }
    }

    /**
     * For required fields, a null holder means the key has not been seen yet; for optional ones,
     * an absent key and an explicit null give the same result.
     */
    override fun fromJson(reader: JsonReader): DoseReminderTemplate {
        var templateId: Int? = null
        var templateRevisionId: Int? = null
        var medication: TemplateMedication? = null
        var reminderNickname: String? = null
        var frequencyTerm: ReminderTemplate.FrequencyType? = null
        var recurringInterval: Int? = null
        var daysOfWeek: Set<DayOfWeek>? = null
        var timesOfDay: Set<LocalTime>? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        var active: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key repeated in the input overwrites the earlier value, so the last occurrence
                // wins.
                0 -> templateId = nullableIntAdapter.fromJson(reader)
                1 -> templateRevisionId = nullableIntAdapter.fromJson(reader)
                2 -> medication = templateMedicationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("medication", "medication", reader)

                3 -> reminderNickname = nullableStringAdapter.fromJson(reader)
                4 -> frequencyTerm = frequencyTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("frequencyTerm", "frequencyTerm", reader)

                5 -> recurringInterval = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("recurringInterval", "recurringInterval", reader)

                6 -> daysOfWeek = nullableSetOfDayOfWeekAdapter.fromJson(reader)
                7 -> timesOfDay = setOfLocalTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("timesOfDay", "timesOfDay", reader)

                8 -> startDate = localDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull("startDate", "startDate", reader)

                9 -> endDate = nullableLocalDateAdapter.fromJson(reader)
                10 -> active = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("active", "active", reader)

                -1 -> {
                    // Unknown keys are skipped as a name and value pair, which keeps the reader
                    // positioned at the next key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked in argument order, so when several keys are absent the error
        // names the first missing one among medication, frequencyTerm, recurringInterval,
        // timesOfDay, startDate and active.
        return DoseReminderTemplate(
            templateId = templateId,
            templateRevisionId = templateRevisionId,
            medication = medication ?: throw missingProperty("medication", "medication", reader),
            reminderNickname = reminderNickname,
            frequencyTerm = frequencyTerm
                ?: throw missingProperty("frequencyTerm", "frequencyTerm", reader),
            recurringInterval = recurringInterval ?: throw missingProperty(
                "recurringInterval",
                "recurringInterval",
                reader
            ),
            daysOfWeek = daysOfWeek,
            timesOfDay = timesOfDay
                ?: throw missingProperty("timesOfDay", "timesOfDay", reader),
            startDate = startDate
                ?: throw missingProperty("startDate", "startDate", reader),
            endDate = endDate,
            active = active ?: throw missingProperty("active", "active", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DoseReminderTemplate?) {
        // Only a null template is refused here; nullable fields inside it, such as endDate, are
        // still passed to their adapters.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        // Each name is written before its value; when a nullable value is null, whether the name
        // stays in the output depends on the writer's serializeNulls setting.
        writer.name("templateId")
        nullableIntAdapter.toJson(writer, value_.templateId)
        writer.name("templateRevisionId")
        nullableIntAdapter.toJson(writer, value_.templateRevisionId)
        writer.name("medication")
        templateMedicationAdapter.toJson(writer, value_.medication)
        writer.name("reminderNickname")
        nullableStringAdapter.toJson(writer, value_.reminderNickname)
        writer.name("frequencyTerm")
        frequencyTypeAdapter.toJson(writer, value_.frequencyTerm)
        writer.name("recurringInterval")
        intAdapter.toJson(writer, value_.recurringInterval)
        writer.name("daysOfWeek")
        nullableSetOfDayOfWeekAdapter.toJson(writer, value_.daysOfWeek)
        writer.name("timesOfDay")
        setOfLocalTimeAdapter.toJson(writer, value_.timesOfDay)
        writer.name("startDate")
        localDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLocalDateAdapter.toJson(writer, value_.endDate)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
