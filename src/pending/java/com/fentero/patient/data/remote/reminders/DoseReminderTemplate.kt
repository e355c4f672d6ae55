/*
 * Holds a Moshi-serializable dose reminder template and converts it to and from the
 * ReminderTemplate model. Converting outward fills absent values with empty strings or an empty
 * set. Converting back turns blank ids into null or default values, so a round trip does not
 * always give back the original.
 */
package com.fentero.patient.data.remote.reminders

import com.fentero.garraro.model.ReminderTemplate
import com.fentero.patient.data.local.reminders.TemplateMedication
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import m1.d.b.b.FrequencyTerm
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoseReminderTemplate(
    val templateId: Int?,
    val templateRevisionId: Int?,
    val medication: TemplateMedication,
    val reminderNickname: String?,
    val frequencyTerm: FrequencyTerm,
    val recurringInterval: Int,
    val daysOfWeek: Set<DayOfWeek>?,
    val timesOfDay: Set<LocalTime>,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val active: Boolean
) {
    companion object {
        /**
         * Numeric ids become strings and nulls become "": templateId 42 gives "42", and null gives
         * "". A null profileId also becomes "". The medication's ndc, name and strength are copied
         * into flat fields, and timesOfDay becomes a list ordered by the set's iteration order.
         */
        fun toReminderTemplate(template: DoseReminderTemplate, profileId: String?): ReminderTemplate {
            return ReminderTemplate(
                profileId = profileId ?: "",
                templateId = template.templateId?.toString() ?: "",
                templateRevisionId = template.templateRevisionId?.toString() ?: "",
                medicationNdc = template.medication.ndc,
                medicationName = template.medication.name,
                reminderNickname = template.reminderNickname ?: "",
                strength = template.medication.strength,
                startDate = template.startDate,
                endDate = template.endDate,
                timesOfDay = template.timesOfDay.toList(),
                daysOfWeek = template.daysOfWeek ?: emptySet(),
                frequencyTerm = template.frequencyTerm,
                recurringInterval = template.recurringInterval,
                active = template.active
            )
        }

        /**
         * A blank templateId becomes null, but a blank templateRevisionId becomes 1 and a blank
         * ndc becomes "1". A non-blank id that is not a plain integer makes toInt throw
         * NumberFormatException. Turning the list of times back into a set drops duplicate times.
         */
        fun fromReminderTemplate(reminderTemplate: ReminderTemplate): DoseReminderTemplate {
            return DoseReminderTemplate(
                templateId = if (reminderTemplate.templateId.isBlank()) null else reminderTemplate.templateId.toInt(),
                templateRevisionId = reminderTemplate.templateRevisionId.ifBlank { "1" }.toInt(),
                medication = TemplateMedication(
                    null,
                    reminderTemplate.name,
                    reminderTemplate.strength,
                    reminderTemplate.ndc.ifBlank { "1" }
                ),
                reminderNickname = reminderTemplate.reminderNickname,
                frequencyTerm = reminderTemplate.frequencyTerm,
                recurringInterval = reminderTemplate.recurringInterval,
                daysOfWeek = reminderTemplate.daysOfWeek,
                timesOfDay = reminderTemplate.timesOfDay.toSet(),
                startDate = reminderTemplate.startDate,
                endDate = reminderTemplate.endDate,
                active = reminderTemplate.active
            )
        }
    }
}
