/*
 * Holds a dose reminder in the shape used by the remote layer and maps it to and from the
 * ReminderTemplate model. The two companion functions convert in opposite directions.
 * fromReminderTemplate turns string ids into numbers and fills defaults for blank values.
 * toReminderTemplate turns nullable numbers back into strings and uses empty values wherever the
 * remote form has none.
 */
package com.fentero.core.data.remote.reminders

import com.fentero.core.data.local.reminders.TemplateMedication
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class DoseReminderTemplate(
    val templateId: Int?,
    val templateRevisionId: Int?,
    val medication: TemplateMedication,
    val reminderNickname: String?,
    val frequencyTerm: FrequencyType,
    val recurringInterval: Int,
    val daysOfWeek: Set<DayOfWeek>?,
    val timesOfDay: Set<LocalTime>,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val active: Boolean
) {
    companion object {
        fun fromReminderTemplate(reminderTemplate: ReminderTemplate): DoseReminderTemplate {
            return DoseReminderTemplate(
                templateId = reminderTemplate.templateId.ifBlank { null }?.toInt(),
                templateRevisionId = if (reminderTemplate.templateRevisionId.isNotBlank()) reminderTemplate.templateRevisionId.toInt() else 1,
                medication = TemplateMedication(
                    null,
                    name = reminderTemplate.medicationName,
                    ndc = reminderTemplate.medicationNdc,
                    strength = reminderTemplate.medicationStrength.ifBlank { "1" }),
                reminderNickname = reminderTemplate.medicationNickname,
                frequencyTerm = reminderTemplate.frequencyType,
                recurringInterval = reminderTemplate.frequency,
                daysOfWeek = reminderTemplate.daysOfWeek,
                timesOfDay = reminderTemplate.timesOfDay.toSet(),
                startDate = reminderTemplate.startDate,
                endDate = reminderTemplate.endDate,
                active = reminderTemplate.active
            )
        }

        fun toReminderTemplate(
            template: DoseReminderTemplate,
            profileId: String?
        ): ReminderTemplate {

            // Every nullable input maps to an empty value. A null profileId gives an empty
            // patientId, a null templateId, templateRevisionId or nickname gives an empty string,
            // and a null daysOfWeek gives an empty set.
            return ReminderTemplate(
                patientId = profileId.orEmpty(),
                templateId = template.templateId?.toString().orEmpty(),
                templateRevisionId = template.templateRevisionId?.toString().orEmpty(),
                medicationNdc = template.medication.ndc,
                medicationName = template.medication.name,
                medicationNickname = template.reminderNickname.orEmpty(),
                medicationStrength = template.medication.strength,
                startDate = template.startDate,
                endDate = template.endDate,
                timesOfDay = template.timesOfDay.toList(),
                daysOfWeek = template.daysOfWeek.orEmpty(),
                frequencyType = template.frequencyTerm,
                frequency = template.recurringInterval,
                active = template.active
            )
        }
    }
}
