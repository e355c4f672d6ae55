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
        /**
         * A blank reminderId maps to a null templateId, and a blank revisionId defaults to 1. A
         * non-numeric id throws NumberFormatException from toInt().
         */
        fun fromReminderTemplate(reminderTemplate: ReminderTemplate): DoseReminderTemplate {
            // A blank strength is replaced with "1".
            return DoseReminderTemplate(
                templateId = reminderTemplate.reminderId.ifBlank { null }?.toInt(),
                templateRevisionId = if (reminderTemplate.revisionId.isNotBlank()) reminderTemplate.revisionId.toInt() else 1,
                medication = TemplateMedication(
                    null,
                    name = reminderTemplate.medicationName,
                    ndc = reminderTemplate.ndc,
                    strength = reminderTemplate.strength.ifBlank { "1" }),
                reminderNickname = reminderTemplate.nickname,
                frequencyTerm = reminderTemplate.frequencyTerm,
                recurringInterval = reminderTemplate.recurringInterval,
                daysOfWeek = reminderTemplate.daysOfWeek,
                timesOfDay = reminderTemplate.timesOfDay.toSet(),
                startDate = reminderTemplate.startDate,
                endDate = reminderTemplate.endDate,
                active = reminderTemplate.active
            )
        }

        /**
         * A null profileId, nickname or daysOfWeek becomes an empty string or an empty set, so the
         * result never holds null for them.
         */
        fun toReminderTemplate(
            template: DoseReminderTemplate,
            profileId: String?
        ): ReminderTemplate {

            return ReminderTemplate(
                profileId = profileId.orEmpty(),
                reminderId = template.templateId.toString(),
                revisionId = template.templateRevisionId.toString(),
                ndc = template.medication.ndc,
                medicationName = template.medication.name,
                nickname = template.reminderNickname.orEmpty(),
                strength = template.medication.strength,
                startDate = template.startDate,
                endDate = template.endDate,
                timesOfDay = template.timesOfDay.toList(),
                daysOfWeek = template.daysOfWeek.orEmpty(),
                frequencyTerm = template.frequencyTerm,
                recurringInterval = template.recurringInterval,
                active = template.active
            )
        }
    }
}
